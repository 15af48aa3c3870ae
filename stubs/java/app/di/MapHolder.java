// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class MapHolder extends MapProvider {
    public MapHolder(java.util.LinkedHashMap a0){}
    public static int DEFAULT_SIZE;
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class MapProvider {
    public MapProvider(java.util.LinkedHashMap a0){}
    public MapProvider(){}
    public static MapProviderBuilder builder(int a0){return null;}
    public static int defaultCapacity, initToken;
}

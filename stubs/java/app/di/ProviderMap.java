// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ProviderMap {
    public ProviderMap(java.util.LinkedHashMap a0){}
    public static ProviderMapBuilder builder(int a0){return null;}
    public static int SIZE_HINT, defaultSize;
}

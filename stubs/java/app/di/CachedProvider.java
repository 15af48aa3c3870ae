// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class CachedProvider {
    public Object get(){return null;}
    public static CachedProvider of(Object a0){return null;}
}

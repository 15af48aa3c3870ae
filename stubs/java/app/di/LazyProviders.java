// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class LazyProviders {
    public static LazyProvider create(Object a0){return null;}
    public static LazyProvider of(Object a0){return null;}
}

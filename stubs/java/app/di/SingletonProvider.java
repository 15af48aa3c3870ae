// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SingletonProvider {
    public Object create(){return null;}
    public static LazyValue lazy(LazyAdapter a0){return null;}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Provider {
    public static Provider cached(Object a0){return null;}
    public Object get(){return null;}
    public static Provider memoize(Object a0){return null;}
}

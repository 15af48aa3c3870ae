// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class T7 {
    public static final T7 d = new T7();
    public Object s(){return null;}
}

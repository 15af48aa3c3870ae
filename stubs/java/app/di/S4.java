// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class S4 {
    public S4 b;
    public Object c(android.content.Context a0) throws T4 {return null;}
    public static android.net.Uri d(android.net.Uri a0,Object a1){return a0;}
}

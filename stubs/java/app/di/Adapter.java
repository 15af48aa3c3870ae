// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Adapter {
    public Adapter(int a0,Object a1){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Composer {
    public Composer(Object a0,Binder a1,Object a2,int a3){}
}

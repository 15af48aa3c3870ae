// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Gateway {
    public Gateway(Object a0,Object a1,Object a2,Object a3,Object a4,Object a5){}
    public Gateway(Object a0,Binder a1,Source a2,Binder a3,Provider a4,Provider a5,int a6){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class QuadFactory {
    public QuadFactory(Object a0,Object a1,Object a2,Object a3,int a4){}
}

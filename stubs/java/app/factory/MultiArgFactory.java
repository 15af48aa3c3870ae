// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.factory;

public class MultiArgFactory {
    public MultiArgFactory(Object a0,Object a1,app.di.Provider a2,Object a3,Object a4){}
    public MultiArgFactory(Object a0,Object a1,Object a2,Object a3,app.di.Provider a4,int a5){}
}

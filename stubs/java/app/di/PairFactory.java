// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class PairFactory {
    public PairFactory(Object a0,Object a1,int a2){}
    public PairFactory(Object a0,Object a1,Object a2,Object a3,int a4){}
}

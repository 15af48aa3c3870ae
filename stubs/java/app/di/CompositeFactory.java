// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class CompositeFactory {
    public CompositeFactory(Object a0,Object a1,Object a2,Object a3,Object a4,Object a5){}
    public CompositeFactory(Object a0,Object a1,Object a2,Object a3,Object a4,Provider a5,Object a6,Object a7){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class NestedFactory {
    public NestedFactory(Object a0,int a1){}
    public NestedFactory(Provider a0,HolderFactory a1,int a2){}
    public NestedFactory(HolderFactory a0,Object a1){}
}

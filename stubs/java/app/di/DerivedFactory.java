// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class DerivedFactory {
    public DerivedFactory(Provider a0,int a1){}
    public DerivedFactory(EventModule a0,Provider a1){}
}

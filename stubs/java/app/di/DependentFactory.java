// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class DependentFactory {
    public DependentFactory(CachedProvider a0,int a1){}
    public DependentFactory(EventMessage a0,CachedProvider a1){}
}

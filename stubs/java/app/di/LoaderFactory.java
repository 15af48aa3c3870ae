// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class LoaderFactory {
    public LoaderFactory(ContextSource a0,CachedProvider a1,Object a2,ContextFactory a3,CachedProvider a4,Object a5,Object a6){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdManagerFactory {
    public AdManagerFactory(Object a0,ContextSource a1,Object a2,ContextFactory a3,Object a4,CachedProvider a5,CachedProvider a6,Object a7){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RouterFactory {
    public RouterFactory(AdManagerFactory a0,ContextFactory a1,CachedProvider a2,PairFactory a3,factories.RendererFactory a4,CachedProvider a5,InstanceProvider a6,PairFactory a7,factories.RendererFactory a8,PairFactory a9,CachedProvider a10){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class FirstPartyRendererFactory {
    public FirstPartyRendererFactory(InstanceProvider a0,CachedProvider a1,CachedProvider a2,CachedProvider a3,ContextFactory a4,ClockSource a5,CachedProvider a6,CachedProvider a7,CachedProvider a8){}
    public FirstPartyRendererFactory(Provider a0,SettingsFactory a1,ConfigFactory a2,Provider a3,InstanceProvider a4,Provider a5,Provider a6,Provider a7,Provider a8,int a9){}
    public FirstPartyRendererFactory(Provider a0,SingleInstanceProvider a1,Provider a2,TaskSource a3,IndexedFactory a4,Provider a5,HolderFactory a6,Provider a7,Provider a8,Provider a9,Provider a10,Provider a11,Object a12,Provider a13,Provider a14,Provider a15){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdLoaderImpl {
    public AdLoaderImpl(AdLoader a0,SchedulerPolicy a1,CacheStore a2,int a3,boolean a4){}
}

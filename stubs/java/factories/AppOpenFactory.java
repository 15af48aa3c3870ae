// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package factories;

public class AppOpenFactory {
    public AppOpenFactory(app.di.CachedProvider a0,app.di.CachedProvider a1,app.di.CachedProvider a2,app.di.CachedProvider a3,int a4){}
}

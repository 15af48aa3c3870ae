// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package factories;

public class RendererFactory {
    public RendererFactory(Object a0,Object a1,Object a2,Object a3,Object a4,app.di.CachedProvider a5,Object a6,app.di.CachedProvider a7,Object a8,Object a9,Object a10,app.di.CachedProvider a11){}
}

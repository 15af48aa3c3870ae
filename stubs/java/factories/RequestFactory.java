// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package factories;

public class RequestFactory {
    public RequestFactory(app.di.ContextSource a0,factories.RendererFactory a1,app.di.CachedProvider a2,app.di.PairFactory a3,app.di.NestedFactory a4){}
    public RequestFactory(Object a0,Object a1,Object a2,Object a3,Object a4,int a5){}
}

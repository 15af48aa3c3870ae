// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RtbRendererFactory {
    public RtbRendererFactory(Provider a0,InstanceHolder a1,TaskSource a2){}
}

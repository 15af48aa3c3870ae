// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdRequestPipeline {
    public AdRequestPipeline(AdRequestBuilder a0,AdRequestSource a1,AdRequestConfig a2){}
}

// Stand-in for Google Mobile Ads AdRequest (the name used by StartActivity).
package app.request;

public class AdRequestData {
    public final app.request.AdRequestBuilder builder;

    public AdRequestData(app.request.AdRequestBuilder builder) {
        this.builder = builder;
    }
}

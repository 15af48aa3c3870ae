// Stand-in for Google Mobile Ads AdRequest (the name used by SinglePhotoEffectClickListener).
package app.adrequest;

public class AdRequestData {
    public final app.adrequest.AdRequestBuilder builder;

    public AdRequestData(app.adrequest.AdRequestBuilder builder) {
        this.builder = builder;
    }
}

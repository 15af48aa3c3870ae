// Stand-in for Google Mobile Ads AdRequest built from its Builder (AdRequestBuilder).
package ads;

public class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}

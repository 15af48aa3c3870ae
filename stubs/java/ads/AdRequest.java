// Stand-in for Google Mobile Ads AdRequest (the name used by SwitchRunnable, AdProxyListener and ContentActivity), built from its AdRequestBuilder.
package ads;

public class AdRequest {
    public final AdRequestBuilder builder;

    public AdRequest(AdRequestBuilder builder) {
        this.builder = builder;
    }
}

// Stand-in for Google Mobile Ads AdRequest.Builder as SwitchRunnable and AdProxyListener build it (always kind 12).
package ads;

import android.os.Bundle;

public class AdRequestBuilder {
    public final int kind;
    public Bundle extras;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Keeps one bundle, replacing any earlier; the SDK keys extras per adapter class.
     */
    public AdRequestBuilder addNetworkExtrasBundle(Bundle bundle) {
        this.extras = bundle;
        return this;
    }
}

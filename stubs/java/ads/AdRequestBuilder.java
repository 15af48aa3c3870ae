// Stand-in for Google Mobile Ads AdRequest.Builder (kind 12; t = addNetworkExtrasBundle).
package ads;

import android.os.Bundle;

public class AdRequestBuilder {
    public final int kind;
    public Bundle extras;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }

    public AdRequestBuilder t(Bundle bundle) {
        this.extras = bundle;
        return this;
    }
}

// Stand-in for Google Mobile Ads AdRequest.Builder (kind 12; t = addNetworkExtrasBundle).
package H0;

import android.os.Bundle;

public class l_2 {
    public final int kind;
    public Bundle extras;

    public l_2(int kind) {
        this.kind = kind;
    }

    public l_2 t(Bundle bundle) {
        this.extras = bundle;
        return this;
    }
}

// Stand-in for a Google Mobile Ads SDK internal (not served): only the members DispatchHolder uses.
package ads;

import android.content.Context;

/** An ad request task: this stand-in SDK sends no request, so submit does nothing. */
public class AdRequestTask {
    public AdRequestTask(Context context, String adUnit, String param, Object extra) {
    }

    public void submit() {
    }
}

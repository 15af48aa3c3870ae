// Stand-in for the Google Mobile Ads binder wrapper around a FullScreenContentCallback.
package remote;

import com.google.android.gms.ads.FullScreenContentCallback;

public class ListenerWrapper {
    public final FullScreenContentCallback callback;

    public ListenerWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}

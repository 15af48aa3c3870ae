// Stand-in for the Google Mobile Ads remote ad loader behind AdLoader: every load ends in the listener's failure callback (no fill) on the main looper.
package ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class AdLoaderService {
    public final com.google.android.gms.ads.AdListener listener;

    public AdLoaderService(com.google.android.gms.ads.AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Object requestParcel) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3, "No fill."));
            }
        });
    }
}

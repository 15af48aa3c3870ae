// Stand-in for the Google Mobile Ads remote ad loader behind AdLoader: every load ends in the listener's failure callback (no fill) on the main looper.
package M1;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class AdLoaderService {
    public final c_2 listener;

    public AdLoaderService(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(Object requestParcel) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.b(new k_2(3, "No fill."));
            }
        });
    }

    public void f1(Object requestParcel) throws RemoteException {
        loadAd(requestParcel);
    }
}

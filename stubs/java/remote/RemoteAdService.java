// Stand-in for the Google Mobile Ads remote interstitial service interface (binder): sets the dismissal callback.
package remote;

import android.os.RemoteException;

public interface RemoteAdService {
    void setCallback(ListenerWrapper callback) throws RemoteException;
}

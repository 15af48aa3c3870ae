/*
 * One network callback class serving four kinds of target, chosen by kind. Kind 0 does no work on
 * the callback thread: it posts an AnimationHost built with this adapter and the new connected
 * flag to the main handler. That runnable then updates the ConnectionState in target and notifies
 * listeners on a change. Kind 1 keeps the latest NetworkCapabilities in a NetworkState, kind 2
 * sets a flag on a NetworkSignal, and kind 3 calls NetworkHelper.updateConnection.
 */
package app.support;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.di.NetworkSignal;
import app.di.NetworkState;
import app.di.NetworkHelper;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
    public final Object target;
    public final int kind;

    public NetworkCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAvailable(Network network) {
        switch (kind) {
            case 0:
                AnimationHost available = new AnimationHost(this, true, 0);
                util.Constants.mainHandler().post(available);
                return;
            case 2:
                NetworkSignal signal = (NetworkSignal) target;
                signal.connected.set(true);
                return;
            case 3:
                NetworkHelper helper = (NetworkHelper) target;
                NetworkHelper.updateConnection(helper, true);
                return;
            default:
                // Kind 1 and any kind not listed fall through to the platform callback.
                super.onAvailable(network);
        }
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        switch (kind) {
            case 1:
                // Writes happen under the NetworkState class lock, and onLost() clears the value
                // to null under the same lock.
                synchronized (NetworkState.class) {
                    NetworkState newState = (NetworkState) target;
                    newState.capabilities = capabilities;
                    return;
                }
            default:
                super.onCapabilitiesChanged(network, capabilities);
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (kind) {
            case 0:
                AnimationHost lost = new AnimationHost(this, false, 0);
                util.Constants.mainHandler().post(lost);
                return;
            case 1:
                synchronized (NetworkState.class) {
                    NetworkState holder = (NetworkState) target;
                    holder.capabilities = null;
                    return;
                }
            case 2:
                NetworkSignal lostHelper = (NetworkSignal) target;
                lostHelper.connected.set(false);
                return;
            default:
                // The default branch covers kind 3 and any unlisted kind, whose target must then
                // be a NetworkHelper.
                NetworkHelper defaultHelper = (NetworkHelper) target;
                NetworkHelper.updateConnection(defaultHelper, false);
        }
    }
}

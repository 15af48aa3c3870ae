/*
 * Forwards a connected flag, on the main thread, to every listener held in stateHolder, working
 * from a snapshot of the list.
 */
package app.support;

import java.util.ArrayList;

public final class StateListenerNotifier implements StateListener {
    public final ListenerHolder stateHolder;

    public StateListenerNotifier(
            ListenerHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final void notifyListeners(boolean connected) {
        util.Constants.assertMainThread();
        ArrayList<StateListener> copy;
        // Copy under the lock so listeners are called without holding it.
        synchronized (stateHolder) {
            copy = new ArrayList<>(stateHolder.listeners);
        }

        // Listeners added or removed during this loop take effect only on the next notification.
        for (StateListener listener : copy) {
            listener.notifyListeners(connected);
        }
    }
}

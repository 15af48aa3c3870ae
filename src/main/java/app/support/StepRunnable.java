package app.support;

import android.app.Application;
import android.util.Log;

import app.util.ActivityLifecycleTracker;
import app.util.ConnectivityMonitorImpl;

/**
 * Posted steps, one per kind: 3, 4 and 5 are the activity-recreate steps that SwitchRunnable and
 * ActivityLifecycleTracker post. Kinds 12 and 15 (ad SDK internals: background ad load, consent
 * result) have no step here.
 */
public final class StepRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * The boolean is not stored.
     */
    public StepRunnable(Object first, Object second, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((ActivityLifecycleTracker) first).token = second;
                return;
            case 4:
                ((Application) first).unregisterActivityLifecycleCallbacks((ActivityLifecycleTracker) second);
                return;
            case 5:
                // Stops the old instance the relaunch left behind.
                try {
                    // The newer method also takes a reason string; without it the legacy form is
                    // used.
                    if (ConnectivityMonitorImpl.stopMethod != null) {
                        ConnectivityMonitorImpl.stopMethod.invoke(first, second, false, "AppCompat recreation");
                    } else {
                        ConnectivityMonitorImpl.legacyStopMethod.invoke(first, second, false);
                    }
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                return;
            default:
                return;
        }
    }
}

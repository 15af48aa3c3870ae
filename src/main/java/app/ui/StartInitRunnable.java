package app.ui;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import app.holder.DispatchHolder;

/**
 * Kind 0 starts the ads SDK; kind 1 sets up the shared holder on the UI thread.
 */
public final class StartInitRunnable implements Runnable {

    private final int kind;
    private final Activity activity;

    public StartInitRunnable(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity startActivity = activity;
        switch (kind) {
            case 0:
                // Initializes the Mobile Ads SDK, then runs the second step on the UI thread.
                MobileAds.initialize(startActivity, new StartupCallback(1));
                // The holder setup is queued right away, without waiting for the SDK to finish
                // starting.
                startActivity.runOnUiThread(new StartInitRunnable(startActivity, 1));
                return;

            default:
                // Initializes the shared holder only once.
                // The flag is set after init, so two calls at once on different threads could both
                // init.
                if (!DispatchHolder.initialized) {
                    DispatchHolder.getInstance().showRatingDialog(startActivity);
                    DispatchHolder.initialized = true;
                }
                return;
        }
    }

}

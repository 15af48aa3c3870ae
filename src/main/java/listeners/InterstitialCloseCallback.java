package listeners;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.holder.DispatchHolder;

/**
 * The interstitial's full-screen callback: when the ad closes or cannot show, the waiting flow
 * goes on and the next ad is loaded.
 */
public final class InterstitialCloseCallback extends FullScreenContentCallback {
    public final DispatchHolder holder;
    public final Activity activity;

    public InterstitialCloseCallback(DispatchHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        proceed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        proceed();
    }

    private void proceed() {
        // Clearing the ad keeps it from being shown twice.
        holder.target = null;
        AdGateListener listener = (AdGateListener) holder.payload;
        // The listener is cleared before it runs, so a gate opened inside onDone keeps its own
        // listener.
        holder.payload = null;
        if (listener != null) {
            listener.onDone();
        }
        // Runs after the waiting flow has gone on.
        holder.showRatingDialog(activity);
    }
}

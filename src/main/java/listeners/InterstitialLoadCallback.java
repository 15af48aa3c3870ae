package listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.holder.DispatchHolder;

/**
 * The interstitial's load callback: keeps the loaded ad in the gate, or none when loading failed.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final DispatchHolder holder;

    public InterstitialLoadCallback(DispatchHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The ad stays here until it is shown.
        holder.target = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // null means there is no ad to show.
        holder.target = null;
    }
}

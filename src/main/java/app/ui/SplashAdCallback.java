package app.ui;

import com.bravavio.activity.SplashAppActivity;

import app.ads.SplashFinishListener;
import app.consent.ContentInfoHolder;

/**
 * Runs when the splash ad wait ends; ads start only if consent allows it.
 */
public final class SplashAdCallback implements SplashFinishListener {

    private final g.i_2 owner;
    private final Object holder;

    public SplashAdCallback(g.i_2 owner, Object holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onReady() {
        int launchCount = SplashAppActivity.launchCount;
        SplashAppActivity splashActivity = (SplashAppActivity) owner;
        J3.e.e("this$0", splashActivity);
        // Marks the wait as over so other paths do not wait for it again.
        splashActivity.adsTimeoutReached.set(true);
        if (((C2.W_2) ((ContentInfoHolder) this.holder).consentInformation).a()) {
            splashActivity.initAds();
        }
    }

}

/*
 * Runs when the splash finish step reports ready: it marks the splash activity's adShown flag and
 * starts the Mobile Ads setup only if the ConsentManager held here allows ad requests.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.bravavio.activity.SplashAppActivity;

import app.ads.SplashFinishListener;
import app.ads.ConsentManager;

public final class SplashAdCallback implements SplashFinishListener {

    private final AppCompatActivity owner;
    private final Object holder;

    public SplashAdCallback(AppCompatActivity owner, Object holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onReady() {
        SplashAppActivity splashActivity = (SplashAppActivity) owner;
        // The flag is set before the consent check, so it is true even when ads are not started.
        splashActivity.adShown.set(true);
        if (((ConsentManager) this.holder).consentChecker.canRequestAds()) {
            splashActivity.startMobileAds();
        }
    }

}

/*
 * Adapts banner ad callbacks in one of two ways, chosen by the constructor. Built with a start
 * screen, a content screen and a frame, it reacts to a failed load by swapping a fresh
 * medium-rectangle banner into the frame and handing that banner's callbacks to
 * AdVisibilityListener mode 8. On a successful load it hides the content screen's banner
 * container. Built with a holder, it passes what the holder's remote manager reports to the
 * holder's controller on load and on failure, then relays each callback to the listener in
 * delegate while holding the lock on target.
 */
package app.ui;

import adsutil.AdViewDelegateHolder;
import remote.RemoteAdManager;
import remote.RemoteVideoController;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.bravavio.R;
import com.bravavio.activity.StartActivity;

import app.promo.ContentActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import ads.AdRequest;
import ads.AdRequestBuilder;
import adsutil.ClientLog;
import com.google.android.gms.ads.VideoController;

public final class AdProxyListener extends AdListener {
    // 0: rebuilds the StartActivity banner after a failed load, 1: forwards callbacks to the wrapped listener
    public final int mode;
    /**
     * In mode 0 this is the FrameLayout that receives the replacement banner. In mode 1 it is the
     * relayed AdListener, which the constructor leaves null, so nothing is relayed until it is
     * assigned.
     */
    public Object delegate;
    public final Object owner;
    /**
     * Mode 0 keeps the content screen here. Mode 1 gets a private Object whose monitor each relay
     * holds while reading and calling delegate, so code that assigns delegate under the same lock
     * never overlaps a relay.
     */
    public final Object target;

    public AdProxyListener(StartActivity startActivity, ContentActivity contentActivity, FrameLayout frameLayout) {
        this.mode = 0;
        this.owner = startActivity;
        this.target = contentActivity;
        this.delegate = frameLayout;
    }

    public AdProxyListener(AdViewDelegateHolder adLoaderHolder) {
        this.mode = 1;
        this.owner = adLoaderHolder;
        this.target = new Object();
    }

    @Override
    public void onAdClicked() {
        // Mode 0 ignores these callbacks and reacts only to onAdFailedToLoad and onAdLoaded.
        if (this.mode != 1) {
            return;
        }
        synchronized (this.target) {
            AdListener adListener = (AdListener) this.delegate;
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (this.mode != 1) {
            return;
        }
        synchronized (this.target) {
            AdListener adListener = (AdListener) this.delegate;
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }
    }

    @Override
    public void onAdImpression() {
        if (this.mode != 1) {
            return;
        }
        synchronized (this.target) {
            AdListener adListener = (AdListener) this.delegate;
            if (adListener != null) {
                adListener.onAdImpression();
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.mode) {
            case 0:
                StartActivity startActivity = (StartActivity) this.owner;
                // The replacement is stored on the activity before it is attached, so later code
                // reading startActivity.adView reaches the banner now in the frame rather than the
                // one that failed.
                startActivity.adView = new AdView(startActivity);
                startActivity.adView.setAdUnitId(startActivity.getString(R.string.banner_ad_unit));
                FrameLayout frameLayout = (FrameLayout) this.delegate;
                frameLayout.removeAllViews();
                frameLayout.addView(startActivity.adView);
                startActivity.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                startActivity.adView.loadAd(new AdRequest(new AdRequestBuilder(12)));
                // The retry's listener is an AdVisibilityListener, not this class, so a second
                // failure hides the content screen's banner views instead of building yet another
                // banner.
                startActivity.adView.setAdListener(new AdVisibilityListener(8, (ContentActivity) this.target));
                return;
            default:
                AdViewDelegateHolder holder = (AdViewDelegateHolder) this.owner;
                VideoController adSlot = (VideoController) holder.c;
                RemoteAdManager service = (RemoteAdManager) holder.i;
                // A null service, or a RemoteException that the call logs, leaves response null,
                // and S still receives that null, so the relay below runs whatever the remote side
                // does.
                RemoteVideoController response = null;
                if (service != null) {
                    try {
                        response = service.o();
                    } catch (RemoteException e) {
                        ClientLog.warn("#007 Could not call remote method.", e);
                    }
                }
                adSlot.S(response);
                synchronized (this.target) {
                    AdListener adListener = (AdListener) this.delegate;
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(adError);
                    }
                }
                return;
        }
    }

    @Override
    public void onAdOpened() {
        if (this.mode != 1) {
            return;
        }
        synchronized (this.target) {
            AdListener adListener = (AdListener) this.delegate;
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            // In mode 0 a loaded banner only hides the content screen's bannerContainer and
            // touches nothing else.
            case 0:
                ((ContentActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            default:
                AdViewDelegateHolder holder = (AdViewDelegateHolder) this.owner;
                VideoController adSlot = (VideoController) holder.c;
                RemoteAdManager service = (RemoteAdManager) holder.i;
                // This uses the same report-then-relay order as onAdFailedToLoad: the controller
                // is updated before the wrapped listener hears of the load.
                RemoteVideoController response = null;
                if (service != null) {
                    try {
                        response = service.o();
                    } catch (RemoteException e) {
                        ClientLog.warn("#007 Could not call remote method.", e);
                    }
                }
                adSlot.S(response);
                synchronized (this.target) {
                    AdListener adListener = (AdListener) this.delegate;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                return;
        }
    }
}

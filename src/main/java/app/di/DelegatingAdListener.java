/*
 * One instance can be registered under five listener interfaces, and each callback it receives
 * goes to one stored target. setListeners replaces all five targets together. Each callback checks
 * its own target for null, so callbacks that arrive before setListeners, or after a null was
 * passed, are dropped. Every method synchronizes on this instance, so a callback sees either all
 * old or all new targets, and the target runs while the lock is held.
 */
package app.di;

import android.os.Bundle;

// Forwards each callback to the listener currently set for it, if any.
public class DelegatingAdListener implements AdRequestedListener, AppEventListener, overlay.OverlayListener, RenderEventListener, overlay.OverlayClickListener {
    public AdRequestedListener adListener;
    public AppEventListener appEventListener;
    public overlay.OverlayListener adLoadListener;
    public RenderEventListener renderListener;
    public overlay.OverlayClickListener adCloseListener;

    /**
     * Any argument may be null, which silences every callback routed to that target until the next
     * call.
     */
    public final synchronized void setListeners(AdRequestedListener adListener, AppEventListener appEventListener, overlay.OverlayListener adLoadListener, RenderEventListener renderListener, overlay.OverlayClickListener adCloseListener) {
        this.adListener = adListener;
        this.appEventListener = appEventListener;
        this.adLoadListener = adLoadListener;
        this.renderListener = renderListener;
        this.adCloseListener = adCloseListener;
    }

    @Override
    public final synchronized void onAppEvent(String name, Bundle data) {
        if (appEventListener != null) {
            appEventListener.onAppEvent(name, data);
        }
    }

    @Override
    public final synchronized void onAdLoaded() {
        // adLoadListener receives six callbacks: loaded, left application, opened, failed to show,
        // impression and closed.
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded();
        }
    }

    @Override
    public final synchronized void onAdRequested() {
        if (adListener != null) {
            adListener.onAdRequested();
        }
    }

    @Override
    public final synchronized void onCustomEvent(String name, String data) {
        if (renderListener != null) {
            renderListener.onCustomEvent(name, data);
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() {
        if (adLoadListener != null) {
            adLoadListener.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void onAdOpened() {
        if (adLoadListener != null) {
            adLoadListener.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdFailedToShow(int errorCode) {
        if (adLoadListener != null) {
            adLoadListener.onAdFailedToShow(errorCode);
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        if (adLoadListener != null) {
            adLoadListener.onAdImpression();
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        // onAdClicked is the only callback routed to adCloseListener.
        if (adCloseListener != null) {
            adCloseListener.onAdClicked();
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        if (adLoadListener != null) {
            adLoadListener.onAdClosed();
        }
    }
}

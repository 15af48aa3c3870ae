package listeners;

/**
 * Told when the interstitial gate is done and the next screen may open.
 */
public interface AdGateListener {
    /**
     * Called when the ad is closed or cannot be shown.
     */
    void onDone();
}

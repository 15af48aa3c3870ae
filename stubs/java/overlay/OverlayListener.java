// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package overlay;

public interface OverlayListener {
    default void onAdClosed(){}
    default void onAdFailedToShow(int a0){}
    default void onAdImpression(){}
    default void onAdLeftApplication(){}
    default void onAdLoaded(){}
    default void onAdOpened(){}
}

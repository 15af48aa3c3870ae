// Stand-in for UMP OnConsentGatheringCompleteListener (FormError dropped).
package app.ads;

public interface SplashFinishListener {
    void onReady();
}

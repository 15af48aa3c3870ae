// Stand-in for Google Mobile Ads NativeAd.OnNativeAdLoadedListener (m = onNativeAdLoaded).
package c2;

public interface b_2 {
    void m(app.di.Cb nativeAd);
}

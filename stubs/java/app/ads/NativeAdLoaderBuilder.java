// Stand-in for Google Mobile Ads AdLoader.Builder (the name used by StartActivity).
package app.ads;

import android.content.Context;

public class NativeAdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public com.google.android.gms.ads.AdListener adListener;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public NativeAdLoaderBuilder forNativeAd(Object listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public NativeAdLoaderBuilder withAdListener(com.google.android.gms.ads.AdListener listener) {
        this.adListener = listener;
        return this;
    }

    /**
     * Unlike the SDK's, this loader never receives the ad unit or native listener.
     */
    public app.ads.NativeAdLoader build() {
        return new app.ads.NativeAdLoader(context, adListener);
    }
}

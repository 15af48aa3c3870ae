// Stand-in for Google Mobile Ads AdLoader.Builder (the name used by SinglePhotoEffectClickListener).
package app.ads;

import android.content.Context;

public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public com.google.android.gms.ads.AdListener adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder forNativeAd(Object listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public AdLoaderBuilder withAdListener(com.google.android.gms.ads.AdListener listener) {
        this.adListener = listener;
        return this;
    }

    /**
     * Unlike the SDK's, this loader never receives the ad unit or native listener.
     */
    public app.ads.AdLoader build() {
        return new app.ads.AdLoader(context, adListener);
    }
}

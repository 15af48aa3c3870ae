// Stand-in for Google Mobile Ads AdLoader.Builder (the name used by MusicTrimActivity and PhotoEditActivity).
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public AdListener adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder forNativeAd(Object listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public AdLoaderBuilder withAdListener(AdListener listener) {
        this.adListener = listener;
        return this;
    }

    /**
     * Drops the native-ad listener and ad unit id, unlike the SDK's builder.
     */
    public AdLoader build() {
        return new AdLoader(context, adListener);
    }
}

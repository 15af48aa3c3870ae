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

    public AdLoaderBuilder b(Object listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public AdLoaderBuilder c(AdListener listener) {
        this.adListener = listener;
        return this;
    }

    public AdLoader a() {
        return new AdLoader(context, adListener);
    }
}

// Stand-in for Google Mobile Ads AdLoader (the name used by MusicTrimActivity and PhotoEditActivity).
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    public final Context context;
    public final ads.AdLoaderService service;

    public AdLoader(Context context, AdListener listener) {
        this.context = context;
        this.service = new ads.AdLoaderService(listener);
    }
}

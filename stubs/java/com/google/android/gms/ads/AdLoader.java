// Stand-in for Google Mobile Ads AdLoader (the name used by MusicTrimActivity and PhotoEditActivity).
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    public final Context a;
    public final ads.AdLoaderService b;

    public AdLoader(Context context, AdListener listener) {
        this.a = context;
        this.b = new ads.AdLoaderService(listener);
    }
}

// Stand-in for Google Mobile Ads AdLoader (the name used by SinglePhotoEffectClickListener).
package app.ads;

import android.content.Context;

public class AdLoader {
    public final Context context;
    public final ads.AdLoaderService service;

    public AdLoader(Context context, com.google.android.gms.ads.AdListener listener) {
        this.context = context;
        this.service = new ads.AdLoaderService(listener);
    }
}

// Stand-in for Google Mobile Ads AdLoader (the name used by SinglePhotoEffectClickListener).
package app.ads;

import android.content.Context;

public class AdLoader {
    public final Context context;
    public final M1.AdLoaderService service;

    public AdLoader(Context context, M1.c_2 listener) {
        this.context = context;
        this.service = new M1.AdLoaderService(listener);
    }
}

// Stand-in for Google Mobile Ads AdLoader (the name used by StartActivity).
package app.ads;

import android.content.Context;

public class NativeAdLoader {
    public final Context context;
    public final M1.AdLoaderService manager;

    public NativeAdLoader(Context context, M1.c_2 listener) {
        this.context = context;
        this.manager = new M1.AdLoaderService(listener);
    }
}

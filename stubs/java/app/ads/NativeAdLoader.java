// Stand-in for Google Mobile Ads AdLoader (the name used by StartActivity).
package app.ads;

import android.content.Context;

public class NativeAdLoader {
    public final Context context;
    public final ads.AdLoaderService manager;

    public NativeAdLoader(Context context, com.google.android.gms.ads.AdListener listener) {
        this.context = context;
        this.manager = new ads.AdLoaderService(listener);
    }
}

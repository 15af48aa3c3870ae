// Stand-in for Google Mobile Ads AdLoader (the name used by ProgressActivity and ShareVideoActivity).
package ads;

import android.content.Context;

public class AdLoader {
    public final Context context;
    public final ads.AdLoaderService adService;

    public AdLoader(Context context, com.google.android.gms.ads.AdListener listener) {
        this.context = context;
        this.adService = new ads.AdLoaderService(listener);
    }
}

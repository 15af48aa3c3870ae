// Stand-in for Google Mobile Ads AdLoader (the name used by ProgressActivity and ShareVideoActivity).
package ads;

import android.content.Context;

public class AdLoader {
    public final Context context;
    public final M1.AdLoaderService adService;

    public AdLoader(Context context, M1.c_2 listener) {
        this.context = context;
        this.adService = new M1.AdLoaderService(listener);
    }
}

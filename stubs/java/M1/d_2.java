// Stand-in for Google Mobile Ads AdLoader.Builder (the name used by MusicTrimActivity and PhotoEditActivity).
package M1;

import android.content.Context;

public class d_2 {
    public final Context context;
    public final String adUnitId;
    public Object nativeAdListener;
    public M1.c_2 adListener;

    public d_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public d_2 b(Object listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public d_2 c(M1.c_2 listener) {
        this.adListener = listener;
        return this;
    }

    public M1.e a() {
        return new M1.e(context, adListener);
    }
}

// Stand-in for the Google Mobile Ads AdRequestParcel factory (the name used by MusicTrimActivity and PhotoEditActivity).
package T1;

import android.content.Context;

public class Z0_2 {
    public static Object a(Context context, T1.B0_2 request) {
        return request;
    }
}

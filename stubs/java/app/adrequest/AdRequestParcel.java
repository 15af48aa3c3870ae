// Stand-in for the Google Mobile Ads AdRequestParcel factory (the name used by SinglePhotoEffectClickListener).
package app.adrequest;

import android.content.Context;

public class AdRequestParcel {
    public static Object create(Context context, app.adrequest.AdRequestData request) {
        return request;
    }
}

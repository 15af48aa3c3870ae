// Stand-in for the Google Mobile Ads AdRequestParcel factory (the name used by ProgressActivity and ShareVideoActivity).
package adrequest;

import android.content.Context;

public class RequestParcelFactory {
    public static Object create(Context context, adrequest.RequestOptions request) {
        return request;
    }
}

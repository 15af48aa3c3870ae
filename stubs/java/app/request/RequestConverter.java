// Stand-in for the Google Mobile Ads AdRequestParcel factory (the name used by StartActivity).
package app.request;

import android.content.Context;

public class RequestConverter {
    /**
     * Returns the request itself rather than building a parcel.
     */
    public static Object convert(Context context, app.request.AdRequestData request) {
        return request;
    }
}

// Stand-in for Google Mobile Ads AdRequest.Builder (the name used by StartActivity).
package app.request;

import java.util.HashSet;

public class AdRequestBuilder {
    public final HashSet testDeviceIds = new HashSet();
}

// Stand-in for Google Mobile Ads AdRequest.Builder (the name used by SinglePhotoEffectClickListener).
package app.adrequest;

import java.util.HashSet;

public class AdRequestBuilder {
    public final HashSet testDeviceIds = new HashSet();
}

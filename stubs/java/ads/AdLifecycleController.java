// Stand-in for Google Mobile Ads BaseAdView (the name used by ShayariActivity and SinglePhotoEffectActivity).
package ads;

import android.content.Context;

public class AdLifecycleController extends app.ads.AdViewBase {
    public AdLifecycleController(Context context) {
        super(context);
    }
}

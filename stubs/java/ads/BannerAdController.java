// Stand-in for Google Mobile Ads AdView (the name used by ShayariActivity and SinglePhotoEffectActivity).
package ads;

import android.content.Context;

public class BannerAdController extends ads.AdView {
    public BannerAdController(Context context) {
        super(context);
    }
}

// Stand-in for Google Mobile Ads BaseAdView (the name used by StartActivity and SwapPhotoActivity).
package app.ads;

import android.content.Context;

public class AdViewBase extends M1.j_2 {
    public AdViewBase(Context context) {
        super(context);
    }
}

// Stand-in for Google Mobile Ads BaseAdView (the name used by StartActivity and SwapPhotoActivity).
package app.ads;

import android.content.Context;

public class AdViewBase extends com.google.android.gms.ads.BaseAdView {
    public AdViewBase(Context context) {
        super(context);
    }
}

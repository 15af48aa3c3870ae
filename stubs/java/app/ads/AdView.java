// Stand-in for Google Mobile Ads AdView (the name used by StartActivity and SwapPhotoActivity).
package app.ads;

import android.content.Context;

public class AdView extends ads.AdLifecycleController {
    public AdView(Context context) {
        super(context);
    }
}

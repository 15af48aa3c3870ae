// Stand-in for Google Mobile Ads AdView (the name used by PhotoSelectActivity and SavedVideoActivity).
package ads;

import android.content.Context;

public class AdView extends app.ads.AdView {
    public AdView(Context context) {
        super(context);
    }
}

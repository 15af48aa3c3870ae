// Stand-in for Google Mobile Ads AdView (the class SwitchRunnable creates).
package M1;

import android.content.Context;

public class h extends M1.BannerAdController {
    public h(Context context) {
        super(context);
    }
}

// Stand-in for Google Mobile Ads AdView (the class SwitchRunnable creates).
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends ads.BannerAdController {
    public AdView(Context context) {
        super(context);
    }
}

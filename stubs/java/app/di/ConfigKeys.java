// Stand-in for the Google Mobile Ads flag keys and flag init (the names used by StartActivity, SinglePhotoEffectClickListener and the app.di graph).
package app.di;

import android.content.Context;

public class ConfigKeys {
    public static ConfigKey includeRequestExtras, retryDelay;
    public static final Object BACKGROUND_AD_LOAD = "gads:background_ad_load", backgroundLoadKey = BACKGROUND_AD_LOAD;

    public static void init(Context context) {
    }

    public static void initialize(Context context) {
    }
}

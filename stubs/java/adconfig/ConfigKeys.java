// Stand-in for the Google Mobile Ads flag keys and flag init (the names used by ProgressActivity and ShareVideoActivity).
package adconfig;

import android.content.Context;

public class ConfigKeys {
    public static final ConfigKey backgroundLoadKey = new ConfigKey("gads:background_ad_load");

    public static void initialize(Context context) {
    }
}

// Stand-in for Google Mobile Ads MobileAds: initialize calls its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static RequestConfiguration config;

    public static void initialize(Context context, app.ui.StartupCallback listener) {
        // Only posts the listener; no SDK startup runs here.
        new Handler(Looper.getMainLooper()).post(listener::dispatch);
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        config = requestConfiguration;
    }
}

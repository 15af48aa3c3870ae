// Stand-in for the Google Mobile Ads internal logger: writes to the Android log.
package adsutil;

import android.util.Log;

public final class Logger {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}

// Stand-in for the Google Mobile Ads client log.
package adsutil;

import android.util.Log;

public class ClientLog {
    public static void logFailure() {
        Log.w("Ads", "Failed to load ad.");
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void log(int level) {
    }
}

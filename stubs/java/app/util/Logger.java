// Stand-in for the Google Mobile Ads client log (the name used by StartActivity).
package app.util;

import android.util.Log;

public class Logger {
    public static void logFailure() {
        Log.w("Ads", "Failed to load ad.");
    }
}

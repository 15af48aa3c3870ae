// Stand-in for the Google Mobile Ads client log (the name used by ProgressActivity and ShareVideoActivity).
package support;

import android.util.Log;

public class Logger {
    public static void logError() {
        Log.w("Ads", "Failed to load ad.");
    }
}

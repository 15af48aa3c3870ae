// Stand-in for the Google Mobile Ads client log (the name used by SinglePhotoEffectClickListener).
package app.tasks;

import android.util.Log;

public class Logger {
    public static void logError() {
        Log.w("Ads", "Failed to load ad.");
    }
}

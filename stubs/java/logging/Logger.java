// Stand-in for a Google Mobile Ads SDK internal (not served): only the members AnimationHost uses.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.w("Ads", message);
    }
}

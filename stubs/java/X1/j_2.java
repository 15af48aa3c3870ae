// Stand-in for the Google Mobile Ads client log.
package X1;

import android.util.Log;

public class j_2 {
    public static void f() {
        Log.w("Ads", "Failed to load ad.");
    }

    public static void i(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void j(int level) {
    }
}

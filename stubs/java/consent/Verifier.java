// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

import android.content.Context;
import android.provider.Settings;

/** Test-device checks of the consent SDK. */
public final class Verifier {
    public static boolean forced;

    public static boolean isForced() {
        return forced;
    }

    /** The device's key as the consent SDK prints it for its test-device list. */
    public static String deviceKey(Context context) {
        // Raw id here; the consent SDK prints a hash of it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

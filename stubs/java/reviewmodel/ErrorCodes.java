// Stand-in for a Play In-App Review internal (obfuscated in com.google.android.play:review): the review error code tables (model.zza).
package reviewmodel;

import java.util.HashMap;

public final class ErrorCodes {
    public static final HashMap descriptions = new HashMap();
    public static final HashMap anchors = new HashMap();

    static {
        descriptions.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "ERROR_PLAY_STORE_NOT_FOUND");
        descriptions.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        anchors.put(-100, "ERROR_INTERNAL");
    }
}

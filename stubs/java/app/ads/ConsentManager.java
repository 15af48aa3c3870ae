// Stand-in for the app's UMP consent manager: gathering completes at once with no error.
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;

public class ConsentManager {
    private static ConsentManager instance;
    public final ConsentInformation consentChecker = new ConsentInformation();

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    public void gatherConsent(Activity activity, SplashFinishListener listener) {
        listener.onReady();
    }
}

// Stand-in for the app's UMP consent manager: gathering completes at once with no error.
package T;

import android.app.Activity;
import android.content.Context;

public class ContentInfoHolder {
    private static ContentInfoHolder instance;
    public final C2.AdConsentChecker consentChecker = new C2.AdConsentChecker();

    public static synchronized ContentInfoHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ContentInfoHolder();
        }
        return instance;
    }

    public void gatherConsent(Activity activity, app.ads.SplashFinishListener listener) {
        listener.onReady();
    }
}

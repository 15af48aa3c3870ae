// Stand-in for androidx.browser CustomTabsClient's callback stub (not served): the app's CustomTabsCallback.
package browser;

import android.os.Bundle;

public class CustomTabsCallbackStub {
    public CustomTabsCallback callback;

    public static class CustomTabsCallback {
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
        }
    }
}

// Stand-in for androidx.browser CustomTabsClient's callback stub (not served): the app's CustomTabsCallback (g; e = onNavigationEvent).
package r;

import android.os.Bundle;

public class f_2 {
    public Callback g;

    public static class Callback {
        public void e(int navigationEvent, Bundle extras) {
        }
    }
}

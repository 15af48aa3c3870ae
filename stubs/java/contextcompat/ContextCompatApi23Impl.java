// Stand-in for androidx.core ContextCompat.Api23Impl (private), specialized to InputMethodManager as SwitchRunnable calls it.
package contextcompat;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class ContextCompatApi23Impl {
    public static Object getSystemService(Context context) {
        return context.getSystemService(InputMethodManager.class);
    }

    public static String getSystemServiceName(Context context) {
        return context.getSystemServiceName(InputMethodManager.class);
    }
}

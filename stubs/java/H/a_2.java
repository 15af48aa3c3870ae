// Stand-in for androidx.core ContextCompat.Api23Impl (private), specialized to InputMethodManager as SwitchRunnable calls it.
package H;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public final class a_2 {
    public static Object f(Context context) {
        return context.getSystemService(InputMethodManager.class);
    }

    public static String g(Context context) {
        return context.getSystemServiceName(InputMethodManager.class);
    }
}

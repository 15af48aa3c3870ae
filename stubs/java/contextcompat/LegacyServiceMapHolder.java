// Stand-in for androidx.core ContextCompat.LegacyServiceMapHolder (private): the service-name map.
package contextcompat;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public final class LegacyServiceMapHolder {
    public static final HashMap<Class<?>, String> SYSTEM_SERVICE_NAMES = new HashMap<>();

    static {
        // Only this entry; ContextCompat's map has many.
        SYSTEM_SERVICE_NAMES.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
    }
}

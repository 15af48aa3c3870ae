// Stand-in for androidx.core ContextCompat.LegacyServiceMapHolder (private): the service-name map (a).
package H;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public final class d_2 {
    public static final HashMap<Class<?>, String> a = new HashMap<>();

    static {
        a.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
    }
}

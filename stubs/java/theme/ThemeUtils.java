// Stand-in for material MaterialAttributes.resolveOrThrow in the TypedValue form DispatchHolder uses.
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils {
    public static TypedValue resolve(Context context, String componentName, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme.", componentName, context.getResources().getResourceName(attr)));
        }
        return value;
    }
}

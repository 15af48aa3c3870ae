// Stand-in for material datepicker.CalendarItemStyle (package-private): only create().
package attrs;

import android.content.Context;

public class AttrResolver {
    public final int styleResId;

    public AttrResolver(int styleResId) {
        this.styleResId = styleResId;
    }

    /**
     * Reads no style attributes, unlike material's.
     */
    public static AttrResolver create(Context context, int styleResId) {
        return new AttrResolver(styleResId);
    }
}

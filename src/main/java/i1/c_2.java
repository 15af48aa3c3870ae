package i1;

import android.content.Context;
import android.os.Trace;

import androidx.core.content.ContextCompat;

/** Bridge: q() = ContextCompat.getColor, b() = Trace.beginSection. */
public final class c_2 {
    private c_2() {
    }

    public static int q(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void b(String section) {
        Trace.beginSection(section);
    }
}

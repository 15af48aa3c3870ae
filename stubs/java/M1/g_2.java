// Stand-in for Google Mobile Ads AdSize (a = current-orientation anchored adaptive banner size, j = medium rectangle).
package M1;

import android.content.Context;

public class g_2 {
    public static final g_2 j = new g_2(300, 250);
    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static g_2 a(Context context, int width) {
        return new g_2(width, 50);
    }
}

// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): util.Util main-thread helpers: forwards to Glide Util.
package util;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.util.Util;

public final class Constants {
    private static volatile Handler handler;

    public static void assertMainThread() {
        Util.assertMainThread();
    }

    public static Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}

// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

import android.os.Handler;

public final class Schedulers {
    public static Handler mainHandler;
    public static Scheduler background;
}

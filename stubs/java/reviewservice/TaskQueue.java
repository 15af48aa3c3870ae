// Stand-in for a Play In-App Review internal (obfuscated in com.google.android.play:review): the review service connection queue (internal.zzt).
package reviewservice;

import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

public class TaskQueue {
    public final Object lock = new Object();
    public final Set pendingSources = new HashSet();
    public final Handler handler;

    public TaskQueue(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}

// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): manager.FirstFrameWaiter: registers each activity once.
package app.support;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ConnectivityMonitorImpl implements ManagerFactory {
    public final Set<Activity> registered = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void register(Activity activity) {
        registered.add(activity);
    }
}

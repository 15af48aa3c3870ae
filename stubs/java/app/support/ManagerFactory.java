// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): manager.FrameWaiter.
package app.support;

import android.app.Activity;

public interface ManagerFactory {
    void register(Activity activity);
}

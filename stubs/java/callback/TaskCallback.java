// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): ApplicationLifecycle (1), DoNothingFirstFrameWaiter (2) and SupportRequestManagerTreeNode, merged.
package callback;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

import app.holder.DispatchHolder;
import app.support.ManagerFactory;

public class TaskCallback implements com.bumptech.glide.manager.Lifecycle, ManagerFactory, RequestManagerTreeNode {
    public final int kind;
    public DispatchHolder holder;
    public FragmentManager fragmentManager;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    public TaskCallback(DispatchHolder holder, FragmentManager fragmentManager) {
        this.kind = 0;
        this.holder = holder;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addListener(LifecycleListener listener) {
        // The application lifecycle is always started.
        listener.onStart();
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }

    @Override
    public void register(Activity activity) {
    }

    /**
     * Always empty here, whereas Glide's tree node collects the request managers of the fragment
     * manager's child fragments.
     */
    @Override
    public Set<RequestManager> getDescendants() {
        return Collections.emptySet();
    }
}

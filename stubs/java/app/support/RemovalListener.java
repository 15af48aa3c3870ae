// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): manager.LifecycleRequestManagerRetriever$1: drops the manager of a destroyed lifecycle.
package app.support;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

import java.util.Map;

import app.holder.DispatchHolder;

public class RemovalListener implements LifecycleListener {
    public final DispatchHolder holder;
    public final Lifecycle lifecycle;

    public RemovalListener(DispatchHolder holder, Lifecycle lifecycle) {
        this.holder = holder;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        ((Map) holder.payload).remove(lifecycle);
    }
}

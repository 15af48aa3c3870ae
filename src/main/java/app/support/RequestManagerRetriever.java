/*
 * Hands out Glide RequestManager instances. On the main thread, an AppCompatActivity gets a
 * manager tied to its Lifecycle. That manager is cached in a map inside pendingRegistry and
 * started right away unless the activity is finishing. Off the main thread, for an Application, or
 * when no activity is reached through wrappers, one lazily created application-wide manager is
 * shared. getApplicationManager() and getFragmentManager() call each other to route a context to
 * the right manager.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

import app.holder.DispatchHolder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final factory.ResourceFactory NO_OP_FACTORY = new factory.ResourceFactory();
    public final app.holder.DispatchHolder pendingRegistry;
    public final ManagerFactory managerFactory;
    /**
     * Volatile so that the double-checked creation below hands a fully built manager to other
     * threads.
     */
    public volatile RequestManager applicationManager;

    public RequestManagerRetriever() {
        pendingRegistry = new app.holder.DispatchHolder(new HashMap(), 1, NO_OP_FACTORY);
        // A ConnectivityMonitorImpl is used only when both build flags are set; otherwise
        // TaskCallback(2) is used.
        managerFactory = config.GlideBuildConfig.supported && config.GlideBuildConfig.enabled
                ? new ConnectivityMonitorImpl() : new callback.TaskCallback(2);
    }

    public final RequestManager getFragmentManager(AppCompatActivity fragment) {
        // Off the main thread the activity is not used and the shared manager is returned, because
        // the lifecycle map is only touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getApplicationManager(fragment.getApplicationContext());
        } else if (fragment.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        } else {
            managerFactory.register(fragment);
            Activity activity = findActivity(fragment);
            // True when no Activity is found or it is not finishing. Only then is a newly created
            // manager started; an existing manager is returned as it is.
            boolean isActivityVisible = activity == null || !activity.isFinishing();
            com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(
                    fragment.getApplicationContext());
            FragmentManager navigationManager = fragment.getSupportFragmentManager();
            DispatchHolder holder = pendingRegistry;
            util.Constants.assertMainThread();
            util.Constants.assertMainThread();
            // One manager per lifecycle, created on first use and dropped when the lifecycle ends.
            HashMap managers = (HashMap) holder.payload;
            Lifecycle lifecycleKey = fragment.getLifecycle();
            RequestManager retrieved = (RequestManager) managers.get(lifecycleKey);
            if (retrieved == null) {
                LifecycleAdapter lifecycleAdapter = new LifecycleAdapter(lifecycleKey);
                callback.TaskCallback treeNode = new callback.TaskCallback(holder, navigationManager);
                retrieved = new RequestManager(glide, lifecycleAdapter, treeNode, fragment);
                managers.put(lifecycleKey, retrieved);
                lifecycleAdapter.addListener(new RemovalListener(holder, lifecycleKey));
                if (isActivityVisible) {
                    retrieved.onStart();
                }
            }
            return retrieved;
        }
    }

    /**
     * Walks the base-context chain. An Activity wrapped in a ContextThemeWrapper is found, while
     * an Application ends at a base context that is not a wrapper and gives null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return findActivity(contextWrapper.getBaseContext());
        } else
            return null;
    }

    public final RequestManager getApplicationManager(Context appContext) {
        if (appContext == null)
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        else {
            // A context is narrowed only on the main thread. An AppCompatActivity goes to its
            // lifecycle manager, and a wrapper whose base has an application context is tried
            // again with that base. Everything else falls through to the shared manager.
            if (Looper.myLooper() == Looper.getMainLooper() && !(appContext instanceof Application)) {
                if (appContext instanceof AppCompatActivity)
                    return getFragmentManager((AppCompatActivity) appContext);

                if (appContext instanceof ContextWrapper) {
                    ContextWrapper contextWrapper = (ContextWrapper) appContext;
                    Context baseContext = contextWrapper.getBaseContext();
                    if (baseContext.getApplicationContext() != null) {
                        return getApplicationManager(contextWrapper.getBaseContext());
                    }
                }
            }

            // Double-checked locking: the second null check inside the lock stops two threads from
            // each building a manager.
            if (applicationManager == null)
                synchronized (this) {
                    if (applicationManager == null) {
                        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(appContext.getApplicationContext());
                        callback.TaskCallback appFactory = new callback.TaskCallback(1);
                        factory.ResourceFactory monitorFactory = new factory.ResourceFactory();
                        Context applicationContext = appContext.getApplicationContext();
                        RequestManager manager = new RequestManager(glide, appFactory, monitorFactory, applicationContext);
                        applicationManager = manager;
                    }
                }
        }

        return applicationManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false tells Handler the message was not handled here, so its own
        // handleMessage() runs.
        return false;
    }
}

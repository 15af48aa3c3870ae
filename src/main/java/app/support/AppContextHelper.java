/*
 * Wraps a Context for several jobs. It starts emoji initialization on a one-thread background
 * executor, looks up package data, tells whether the binder caller is an instant app, returns the
 * connectivity service, and builds a model loader chosen by the sdkVersion number. The
 * two-argument constructor keeps the context as given; the one-argument one stores the application
 * context and sets sdkVersion to 1.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;
import android.os.Binder;

import java.io.InputStream;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppContextHelper implements util.ConfigCallback, emoji.EmojiInitCallback, model.ModelLoaderFactoryProvider {
    /**
     * Selects the branch in buildModelLoader(). Values 3 to 5 give identical loaders, and any
     * unmatched value, such as the 1 set by the one-argument constructor, gives a ResourceLoader
     * with 2.
     */
    public final int sdkVersion;
    public final Context appContext;

    public AppContextHelper(Context context, int sdkVersion) {
        this.sdkVersion = sdkVersion;
        this.appContext = context;
    }

    @Override
    public void initialize(loader.InitCallback initCallback) {
        emoji.NamedThreadFactory factory = new emoji.NamedThreadFactory("EmojiCompatInitializer");
        // Core size 0, at most one thread and an unbounded queue mean tasks run one at a time on a
        // single thread named by the factory. Because core timeout is allowed, that thread exits
        // after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0,
                1,
                15,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(),
                factory
        );
        executor.allowCoreThreadTimeOut(true);
        Runnable initRunnable = new emoji.InitRunnable(this, initCallback, executor);
        executor.execute(initRunnable);
    }

    public ApplicationInfo getAppInfo(
            int flags,
            String packageName
    ) throws PackageManager.NameNotFoundException {
        PackageManager pMgr = appContext.getPackageManager();
        // Throws NameNotFoundException when no package of that name is installed; getPkgInfo()
        // behaves the same way.
        return pMgr.getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPkgInfo(
            int flags,
            String packageName
    ) throws PackageManager.NameNotFoundException {
        PackageManager pMgr = appContext.getPackageManager();
        return pMgr.getPackageInfo(packageName, flags);
    }

    @Override
    public model.ModelLoader buildModelLoader(model.ModelLoaderRegistry provider) {
        switch (sdkVersion) {
            case 3:
                Context appContext = this.appContext;
                return new model.ByteStreamLoader(appContext, this);
            case 4:
                appContext = this.appContext;
                return new model.ByteStreamLoader(appContext, this);
            case 5:
                appContext = this.appContext;
                return new model.ByteStreamLoader(appContext, this);
            case 6:
                appContext = this.appContext;
                return new model.ResourceLoader(appContext, 0);
            case 7:
                // Kinds 7 and 8 first ask the registry for a loader from Integer keys to
                // AssetFileDescriptor or InputStream and wrap it. The other kinds pass this helper
                // or a fixed number instead.
                model.ModelLoader assetLoader = provider.build(Integer.class, AssetFileDescriptor.class);
                appContext = this.appContext;
                return new model.ByteStreamLoader(appContext, assetLoader);
            case 8:
                model.ModelLoader streamLoader = provider.build(Integer.class, InputStream.class);
                appContext = this.appContext;
                return new model.ByteStreamLoader(appContext, streamLoader);
            case 9:
                appContext = this.appContext;
                return new model.ResourceLoader(appContext, 1);
            default:
                appContext = this.appContext;
                return new model.ResourceLoader(appContext, 2);
        }
    }

    public boolean isCallerInstantApp() {
        // A call from this app's own uid is answered for its own context. Any other caller is
        // looked up by uid on Android O and later. The result is false before O or when the uid
        // has no package name.
        int callingUid = Binder.getCallingUid();
        Context ctx = this.appContext;
        boolean result = false;
        if (callingUid == android.os.Process.myUid()) return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(ctx);

        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
            String packages = ctx.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (packages != null) {
                return ctx.getPackageManager().isInstantApp(packages);
            }
        }
        return result;
    }

    @Override
    public Object get() {
        return (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public AppContextHelper(Context context) {
        this.sdkVersion = 1;
        // Stores the application context rather than the context passed in, so this helper does
        // not hold on to an Activity.
        this.appContext = context.getApplicationContext();
    }
}

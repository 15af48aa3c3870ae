/*
 * A holder whose int kind picks one of many unrelated roles, and whose two untyped slots, payload
 * and target, hold whatever that role needs. Each method casts the slots to the types its role
 * expects, so calling a method on a holder built for another kind fails with a ClassCastException.
 * The roles cover several groups: progress and completion callbacks for photo and video rendering,
 * building a consent request from app, device and screen data, hex digests of cache keys behind an
 * LRU cache, showing a loaded interstitial and the in-app review flow, and animation info records
 * and position arrays for list items. Others apply window insets for a pager, forward action-mode
 * callbacks, set card padding and hold a plain key=value list. The constructors fix the kind and
 * fill the slots, so the constructor used decides which methods are valid.
 */
package app.holder;

import androidx.appcompat.view.SupportActionModeWrapper;

import ads.AdInstance;
import ads.AdManager;
import ads.AdRequestTask;

import adsutil.Logger;
import adsutil.Executable;
import adsutil.Outcome;

import attrs.AttrResolver;

import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import builders.CallbackHolder;

import cacheutil.Constants;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.util.LruCache;

import callbacks.TaskCallback;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;
import collection.Sentinel;
import collection.SparseList;

import config.AdSlot;
import config.ConfigHolder;

import consent.AppHolder;
import consent.Checks;
import consent.ConsentConfig;
import consent.ConsentException;
import consent.ConsentRequest;
import consent.DebugFlag;
import consent.DeviceInfo;
import consent.Dispatcher;
import common.PostedStep;
import consent.Preconditions;
import consent.Producer;
import consent.Provider;
import consent.ProviderHolder;
import consent.RectInfo;
import consent.ResultPoster;
import consent.Scheduler;
import consent.Schedulers;
import consent.Source;
import consent.TaskExecutor;
import consent.Verifier;

import consentinfo.ConsentInfo;
import consentinfo.ConsentParams;

import delegate.ActionBarHost;
import delegate.ActionModeListener;
import androidx.appcompat.app.AppCompatActivity;

import digest.Digester;

import effects.FileCleanupThread;
import app.ui.MergeRenderRunnable;
import app.ui.ProgressUpdateRunnable;

import com.bumptech.glide.load.engine.Resource;

import androidx.core.graphics.Insets;

import internal.ConfigBuilder;
import internal.PromptBinder;

import listeners.InterstitialCloseCallback;
import listeners.AdGateListener;
import listeners.InterstitialLoadCallback;

import com.bumptech.glide.load.Key;
import load.Clock;
import com.bumptech.glide.load.Options;
import load.ResourceEncoder;

import androidx.core.internal.view.SupportMenu;
import androidx.appcompat.view.menu.MenuWrapperICS;

import com.google.android.material.datepicker.MaterialCalendar;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import pools.PoolFactory;

import progress.ProgressHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import recycler.InfoRecord;
import recycler.ViewEntry;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import remote.ListenerWrapper;
import remote.PlayLogger;
import remote.RemoteAdService;


import com.google.android.material.resources.MaterialResources;

import results.FailureRunnable;
import results.LoadResult;

import review.ReviewCallback;
import review.ReviewException;
import review.ReviewInfo;
import review.ReviewManager;
import review.ReviewRequestImpl;
import review.ReviewResultReceiver;

import reviewmodel.ErrorCodes;

import reviewservice.TaskQueue;
import reviewservice.TaskRunnable;

import app.support.StepRunnable;
import app.runnable.FileReadyRunnable;

import runtime.ServiceRegistry;

import app.media.AppStorage;



import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import theme.ThemeUtils;

import viewcompat.ContentInfoUtils;
import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import viewcompat.ViewHelper;

import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import cardview.CardViewAccess;
import androidx.viewpager.widget.ViewPager;

import com.bravavio.R;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.service.CreateVideoService;
import com.bravavio.service.ImageCreatorService;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchHolder
        implements Producer, InsetsListener, ProgressHandler, Executable, OnCompleteListener, ResourceEncoder {
    /**
     * Fixed at construction; every switch in this class branches on it, and a default branch
     * catches all kinds not named there.
     */
    public final int kind;
    /**
     * Role-dependent slot; for example a progress path for the video service, an LRU cache for
     * digests, an int array for positions, or a listener while an interstitial is showing.
     */
    public Object payload;
    public Object target;
    // When the holder was made; the video service role times its encode from it.
    public final long createdAt = System.currentTimeMillis();

    public static boolean initialized;
    public static String TRUE_TEXT = "true";
    public static String FALSE_TEXT = "false";
    /**
     * Lazily created shared holder of kind 14.
     */
    public static DispatchHolder instance;
    public static boolean enabled;

    /**
     * Creates the kind-14 holder on first call and returns that same object on later calls.
     */
    public static DispatchHolder getInstance() {
        if (instance == null) {
            instance = new DispatchHolder(14, false);
        }
        return instance;
    }

    private final void resetState() {
    }
    
    private final void releaseState() {
    }

    // --- Executable ---
    @Override
    public Outcome execute(String param) {
        // Builds a request task from payload as the Context, target as a String and the given
        // parameter, submits it, and reports SUCCESS at once without waiting for the task.
        AdInstance instance = AdManager.defaultInstance;
        AdManager manager = ServiceRegistry.instance.adManager;
        AdRequestTask task = new AdRequestTask((Context) payload, (String) target, param, null);
        task.submit();
        return Outcome.SUCCESS;
    }

    @Override // Producer
    public Object create() {
        // Kind 2 builds a config holder; any other kind builds a Dispatcher that posts on the main
        // handler, which must be non-null or the precondition check throws.
        switch (kind) {
            case 2:
                return createConfig();
            default:
                // payload must be a Provider of a Source and target a ProviderHolder for this
                // branch.
                Source source = (Source) ((Provider) payload).get();
                Handler handler = Schedulers.mainHandler;
                Preconditions.checkNotNull(handler);
                ResultPoster poster = ((ProviderHolder) target).getPoster();
                return new Dispatcher(source, handler, poster);
        }
    }

    @Override // ResourceEncoder
    public boolean encode(Object data, File file, Options options) {
        // Unwraps the drawable resource to its Bitmap and re-wraps it as a bitmap resource tied to
        // the pool in payload, so the bitmap encoder in target can write it to the file.
        Resource resource = (Resource) data;
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) payload);
        return ((BitmapEncoder) target).encode(bitmapResource, file, options);
    }

    @Override // ResourceEncoder
    public int getEncodeStrategy(Options options) {
        // Returns the same constant whatever the options hold.
        return 2;
    }

    @Override // ProgressHandler
    public void onProgress(float progress) {
        // Kinds 9 and 10 post the update to their activity's UI thread; every other kind treats
        // target as the video service and also updates its notification.
        switch (this.kind) {
            case 9:
                ((SinglePhotoEffectActivity) this.target).runOnUiThread(new ProgressUpdateRunnable(this, progress, 0));
                return;
            case 10:
                ((VideoEffectActivity) this.target).runOnUiThread(new ProgressUpdateRunnable(this, progress, 3));
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new ProgressUpdateRunnable(this, progress, 5));
                CreateVideoService service = (CreateVideoService) this.target;
                // Maps render progress 0 to 100 onto the notification range 25 to 100, so progress
                // 40 shows as 40 * 75 / 100 + 25 = 55; the notification id 1001 is the same one
                // onFinish updates.
                service.notificationBuilder.setProgress(100, (int) ((progress * 75.0f) / 100.0f) + 25, false);
                service.notificationManager.notify(1001, service.notificationBuilder.build());
                return;
        }
    }

    @Override
    public void onHide() {
        // Only kinds 9, 10 and 15 react; every other kind ignores the call.
        switch (kind) {
            case 9:
                ((SinglePhotoEffectActivity) target).runOnUiThread(new MergeRenderRunnable(this, 0));
                break;
            case 10:
                VideoEffectActivity effectActivity = (VideoEffectActivity) target;
                effectActivity.runOnUiThread(effectActivity::renderFailed);
                break;
            case 15:
                ((CreateVideoService) target).onEncodeFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        // Kind 9 marks the photo activity before posting the merge step, kind 10 posts a step to
        // the video activity, and any other kind finishes the video service run.
        switch (kind) {
            case 9:
                SinglePhotoEffectActivity activity = (SinglePhotoEffectActivity) this.target;
                activity.flagSet = true;
                activity.runOnUiThread(new MergeRenderRunnable(this, 1));
                break;
            case 10:
                ((VideoEffectActivity) this.target).runOnUiThread(new PostedStep(11, this));
                break;
            default:
                String path = (String) this.payload;
                CreateVideoService service = (CreateVideoService) this.target;
                // Elapsed time since this holder was built. Under one second it shows as 00:00;
                // otherwise 125,000 ms gives 125 s, zero hours, and prints 02:05. For 3,725,000 ms
                // it gives 3725 s, 1 hour, 2 minutes and 5 seconds, printed as 01:02:05.
                long elapsed = System.currentTimeMillis() - this.createdAt;
                String time;
                if (elapsed < 1000) {
                    time = String.format("%02d:%02d", 0, 0);
                } else {
                    // minutes and minutesOfHour come out equal; only the hour count decides
                    // whether the hours field is printed.
                    long totalSeconds = elapsed / 1000;
                    long hours = totalSeconds / 3600;
                    long hourSeconds = hours * 3600;
                    long minutes = (totalSeconds - hourSeconds) / 60;
                    long seconds = totalSeconds - ((minutes * 60) + hourSeconds);
                    long minutesOfHour = (totalSeconds % 3600) / 60;
                    time = hours == 0 ? String.format("%02d:%02d", minutesOfHour, seconds) : String.format("%02d:%02d:%02d", hours, minutesOfHour, seconds);
                }
                service.notificationBuilder.setContentText("Video created :" + time).setProgress(0, 0, false);
                // Each side effect has its own try block, so a failed notification, media scan or
                // completion notice does not stop the cleanup and shutdown steps that follow.
                try {
                    service.notificationManager.notify(1001, service.notificationBuilder.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Asks the media scanner to index the finished file so it appears in gallery
                    // queries.
                    service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                service.app.refresh();
                try {
                    service.showCompletionNotification(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posts the file-ready step to the main thread with the finished output file.
                new Handler(Looper.getMainLooper()).post(new FileReadyRunnable(service, 23, new File(path)));
                // listFiles returns null when the directory is missing or unreadable: nothing to
                // clean.
                File[] tempFiles = AppStorage.tempDir.listFiles();
                if (tempFiles != null) {
                    for (File file : tempFiles) {
                        new FileCleanupThread(file).start();
                    }
                }
                // Resets the shared app state and the running flag so a new render can start, then
                // stops the service; this must come after the cleanup, which reads the temp
                // directory.
                service.app.currentIndex = -1;
                service.app.refresh();
                service.app.isProcessing = false;
                ImageCreatorService.isRunning = false;
                service.stopSelf();
                break;
        }
    }

    public ConsentInfo createStatus() {
        // A device counts as a test device when the verifier forces it or its key is in the
        // payload list; a holder made with kind 23 starts with an empty list, so only the forced
        // check can make it true.
        boolean testDevice = Verifier.isForced() || ((ArrayList) this.payload).contains(Verifier.deviceKey((Context) target));
        return new ConsentInfo(testDevice, this);
    }

    public ConfigHolder createConfig() {
        // payload must wrap the Application and target must provide the consent config; the
        // background scheduler must be set or the precondition check throws.
        Application app = (Application) ((AppHolder) this.payload).application;
        ConsentConfig consent = (ConsentConfig) ((Provider) target).get();
        Scheduler scheduler = Schedulers.background;
        Preconditions.checkNotNull(scheduler);
        return new ConfigHolder(app, consent, scheduler, 4);
    }

    //Building Params
    public ConsentRequest buildConsentRequest(AppCompatActivity appContext, ConsentParams params) {
        // Fills a consent request from the app, device, screen and package data; any throwable,
        // including the checked ConsentException, is rethrown unchanged by the catch at the end.
        try {
            boolean underAge = false;
            Context context = (Application) this.payload;
            ConsentInfo consentInfo = params.consentInfo;
            if (consentInfo == null) {
                // With no status in the params, a fresh kind-23 holder on this context computes
                // one.
                consentInfo = new DispatchHolder(context, 23).createStatus();
            }
            ConsentRequest consentRequest = new ConsentRequest(0);
            consentRequest.parameters = Collections.emptyMap();
            consentRequest.debugFlags = Collections.emptyList();
            consentRequest.appId = null;
            // isEmpty(null) is true, so the manifest meta-data is always read for the application
            // id here.
            if (TextUtils.isEmpty(null)) {
                BaseBundle bundle = null;
                try {
                    PackageManager packageManager = context.getPackageManager();
                    String packageName = context.getPackageName();
                    // Without GET_META_DATA metaData is null and the id lookup below always fails.
                    bundle = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                }
                consentRequest.appId = bundle != null ? bundle.getString("com.google.android.gms.ads.APPLICATION_ID") : null;
                String str = consentRequest.appId;
                // A missing or empty id in the manifest meta-data ends the build with
                // ConsentException code 3.
                if (TextUtils.isEmpty(str)) {
                    throw new ConsentException(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }
            }
            // Test devices get the preview debug flag; all others send an empty flag list.
            if (!consentInfo.testDevice) {
                consentRequest.debugFlags = Collections.emptyList();
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(DebugFlag.PREVIEWING_DEBUG_MESSAGES);
                consentRequest.debugFlags = arrayList;
            }
            // The request parameters come from the consent config held in target.
            consentRequest.parameters = ((ConsentConfig) this.target).toMap();
            consentRequest.underAge = Boolean.valueOf(underAge);
            consentRequest.languageTag = Locale.getDefault().toLanguageTag();
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.osType = 1;
            int i = Build.VERSION.SDK_INT;
            deviceInfo.apiLevel = i;
            deviceInfo.model = Build.MODEL;
            deviceInfo.osType = 2;
            consentRequest.deviceInfo = deviceInfo;
            Configuration configuration = context.getResources().getConfiguration();
            Configuration configuration2 = context.getResources().getConfiguration();
            ConfigBuilder configBuilder = new ConfigBuilder(2);
            configBuilder.fourth = Collections.emptyList();
            // Screen info records width and height in dp, the display density and the list of
            // cutout rects built below.
            configBuilder.first = configuration.screenWidthDp;
            configBuilder.second = configuration.screenHeightDp;
            configBuilder.third = (double) context.getResources().getDisplayMetrics().density;
            List arrayList;
            ArrayList arrayList2 = new ArrayList();
            // Display cutouts exist only on API 28 and later; older versions and windows without a
            // decor view or insets send an empty list.
            if (i < 28) {
                arrayList = Collections.emptyList();
            } else {
                Window window = appContext.getWindow();
                WindowInsets rootWindowInsets = (window == null ? null : window.getDecorView()) == null ? null : (window == null ? null : window.getDecorView()).getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();
                if (displayCutout == null) {
                    arrayList = Collections.emptyList();
                } else {
                    Checks.notNull(displayCutout);
                    // Copies each non-null cutout bounding rect into a plain rect record; null
                    // rects are skipped.
                    for (Rect rect : displayCutout.getBoundingRects()) {
                        if (rect != null) {
                            RectInfo rectInfo = new RectInfo();
                            rectInfo.left = rect.left;
                            rectInfo.right = rect.right;
                            rectInfo.top = rect.top;
                            rectInfo.bottom = rect.bottom;
                            arrayList2.add(rectInfo);
                        }
                    }
                    arrayList = arrayList2;
                }
            }
            configBuilder.fourth = arrayList;
            consentRequest.screenInfo = configBuilder;
            // A failed package lookup leaves packageInfo null, and the version field of the app
            // info then stays unset.
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            ConfigHolder configHolder = new ConfigHolder(5, false);
            configHolder.first = context.getPackageName();
            CharSequence applicationLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            configHolder.second = applicationLabel != null ? applicationLabel.toString() : null;
            if (packageInfo != null) {
                // On API 28 and later the long version code is used, earlier releases fall back to
                // the int versionCode; both are sent as decimal text.
                configHolder.third = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode);
            }
            consentRequest.appInfo = configHolder;
            consentRequest.sdkInfo = new TaskCallback(6);
            return consentRequest;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw lets the compiler see that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    public String computeHexDigest(Key key) {
        // Borrows a digester from the pool in target; the finally block returns it even if hashing
        // throws.
        Digester digester = (Digester) ((ConfigHolder) target).acquire();
        String result;
        try {
            key.updateDiskCacheKey(digester.messageDigest);
            byte[] bytes = digester.messageDigest.digest();
            char[] b = Constants.HEX_BUFFER;
            // The hex buffer is one shared array, so writes to it and the copy into a String are
            // done under its lock.
            synchronized (b) {
                for (int i = 0; i < bytes.length; i++) {
                    byte b2 = bytes[i];
                    // Each byte becomes two characters, first from its high four bits and then
                    // from its low four; byte 0xA7 uses HEX_DIGITS[10] then HEX_DIGITS[7].
                    b[i * 2] = Constants.HEX_DIGITS[(b2 & 0xFF) >>> 4];
                    b[(i * 2) + 1] = Constants.HEX_DIGITS[b2 & 0xF];
                }
                result = new String(b);
            }
            return result;
        } finally {
            ((ConfigHolder) target).release(digester);
        }
    }

    public String getOrComputeDigest(Key key) {
        String value;
        // payload is the LRU cache of a kind-24 holder; every access to it locks on the cache
        // itself.
        synchronized (payload) {
            value = (String) ((LruCache) payload).get(key);
        }
        // The digest is computed outside the lock, so two threads missing on the same key may both
        // compute it; the later put then replaces an equal value.
        if (value == null) {
            value = computeHexDigest(key);
        }
        synchronized (payload) {
            ((LruCache) payload).put(key, value);
        }
        return value;

    }

    public void attachActivity(Activity activity, AdGateListener listener) {
        // Keeps the listener so the close callback can reach it after the ad is dismissed.
        payload = listener;

        InterstitialAd reviewPrompt = (InterstitialAd) target;
        // target holds a loaded interstitial; when present it is shown and a close callback is
        // bound through its remote service.
        if (reviewPrompt != null) {
            reviewPrompt.show(activity);

            InterstitialAd reviewPrompts = (InterstitialAd) target;
            InterstitialCloseCallback activityCallback = new InterstitialCloseCallback(this, activity);
            PromptBinder promptBinder = (PromptBinder) reviewPrompts;
            try {
                RemoteAdService service = promptBinder.service;
                if (service != null) {
                    service.setCallback(new ListenerWrapper(activityCallback));
                }
            } catch (RemoteException e) {
                // A failed remote call is logged and the ad stays shown without the close
                // callback.
                Logger.error("#007 Could not call remote method.", e);
            }
        }
        else
        {
            // With nothing loaded, the listener is told to continue at once and is not kept.
            listener.onDone();
            payload =  null;
        }
    }


    public void showRatingDialog(Activity activity) {
        // Builds a default ad request and loads an interstitial for the ad unit string resource;
        // the load callback receives this holder.
        AdRequest.Builder callbackHolder = new AdRequest.Builder();
        AdRequest loadRequest = callbackHolder.build();
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial_ad_unit), loadRequest, new InterstitialLoadCallback(this));
    }

    public void appendParam(String key, Object value) {
        // Adds one key=value entry to the list in payload; a null value is written as the text
        // null. After appendParam("id", 5) and appendParam("name", null), toString for kind 22
        // gives Name{id=5, name=null}, where Name is target's simple class name.
        String formattedParam = key + "=" + String.valueOf(value);
        ((ArrayList) payload).add(formattedParam);
    }

    // -------------------------------------------------------------------------
    // Review Flow
    // -------------------------------------------------------------------------
    public Task requestReviewFlow() {
        // payload is the review manager of a kind-18 holder.
        ReviewManager reviewManager = (ReviewManager) this.payload;
        Object[] objArr = {reviewManager.packageName};
        PlayLogger playLogger = ReviewManager.logger;
        playLogger.info("requestInAppReview (%s)", objArr);

        TaskQueue taskQueue = reviewManager.serviceQueue;
        Task taskResult;
        // Without a service queue the review cannot be requested, so the returned task has already
        // failed.
        if (taskQueue == null) {
            Object[] objArr2 = new Object[0];
            // The error log line is written only when the PlayCore tag is loggable at level 6, the
            // error level.
            if (Log.isLoggable("PlayCore", 6)) {
                PlayLogger.format(playLogger.prefix, "Play Store app is either not installed or not the official version", objArr2);
            }
            Locale locale = Locale.getDefault();
            Integer num = -1;
            HashMap hashMap = ErrorCodes.descriptions;
            Integer num2 = -1;
            // The message includes the description for code -1 and a reference anchor when the
            // description map has that code, and nothing after the colon otherwise.
            String t = String.format(locale, "Review Error(%d): %s", num, !hashMap.containsKey(num2) ? "" : ((String) hashMap.get(num2)) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ErrorCodes.anchors.get(num2)) + ")");
            Status status = new Status(-1, t, null);
            ReviewException reviewException = new ReviewException(status);
            taskResult = Tasks.forException(reviewException);
        } else {
            // The completion source is handed to the runnable posted on the queue's handler; the
            // returned task completes when that work sets a result or an error.
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            ReviewCallback reviewCallback = new ReviewCallback(reviewManager, taskCompletionSource, taskCompletionSource);
            TaskRunnable taskRunnable = new TaskRunnable(taskQueue, taskCompletionSource, taskCompletionSource, reviewCallback);
            taskQueue.getHandler().post(taskRunnable);
            taskResult = taskCompletionSource.getTask();
        }
        return taskResult;
    }

    // -------------------------------------------------------------------------
    // Review Flow
    // -------------------------------------------------------------------------
    public Task launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        ReviewRequestImpl reviewRequestImpl = (ReviewRequestImpl) reviewInfo;
        // A review info already marked completed yields a task that has already succeeded with
        // null, and no activity is started.
        if (reviewRequestImpl.completed) {
            Task taskResult = Tasks.forResult(null);
            return taskResult;
        }

        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewRequestImpl.pendingIntent);
        // Passes the caller's current system UI visibility so the wrapper activity can match it.
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The result receiver runs on the main-thread handler set in the ReviewManager constructor
        // and completes the returned task.
        intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) this.target, taskCompletionSource));
        activity.startActivity(intent);
        return taskCompletionSource.getTask();
    }

    @Override // OnCompleteListener
    public void onComplete(Task taskResult) {
        // Kind 19 removes the finished completion source from the task queue's pending set under
        // the queue's lock; other kinds remove it from the ad slot's pending map.
        switch (this.kind) {
            case 19:
                TaskQueue queue = (TaskQueue) this.payload;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                synchronized (queue.lock) {
                    queue.pendingSources.remove(completionSource);
                }
                return;
            default:
                Object map = ((AdSlot) this.target).pending;
                TaskCompletionSource completionSource2 = (TaskCompletionSource) this.payload;
                ((Map) map).remove(completionSource2);
                return;
        }
    }

    /**
     * Ensures index i exists in the int array in payload, with new cells set to -1. A null array
     * becomes size max(i, 10) + 1, so i = 3 gives 11 cells; a full one doubles until it exceeds i,
     * so length 11 with i = 30 grows to 22 and then 44.
     */
    public void ensureCapacity(int i) {
        int[] iArr = (int[]) this.payload;
        if (iArr == null) {
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            iArr = iArr2;
            this.payload = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            while (length <= i) {
                length *= 2;
            }
            int[] iArr3 = new int[length];
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            this.payload = iArr3;
            // Only the newly added tail is filled; the copied cells keep their values.
            Arrays.fill(iArr3, iArr.length, iArr3.length, -1);
        }
    }

    /**
     * Removes count positions starting at start by shifting later cells left and filling the freed
     * tail with -1. With start 2 and count 3 on an 11-cell array, cells 5 to 10 move to 2 to 7 and
     * cells 8 to 10 become -1.
     */
    public final void removeAndShift(int start, int count) {
        int[] iArr = (int[]) this.payload;
        // Does nothing when no array exists yet or start is past its end.
        if (iArr != null && start < iArr.length) {
            int end = start + count;
            // Makes sure index start + count exists before the arraycopy reads from it.
            ensureCapacity(end);
            int[] iArr2 = (int[]) this.payload;
            System.arraycopy(iArr2, end, iArr2, start, (iArr2.length - start) - count);
            int[] iArr3 = (int[]) this.payload;
            // The fill uses the length after ensureCapacity, which may have grown the array.
            Arrays.fill(iArr3, iArr3.length - count, iArr3.length, -1);
            List<ViewEntry> list = (ArrayList) this.target;
            if (list == null) {
                return;
            }
            // Walks backwards so removing an entry does not shift entries still to be visited;
            // entries inside the removed range are dropped and later ones move down by count.
            for (int index = list.size() - 1; index >= 0; index--) {
                ViewEntry viewEntry = (ViewEntry) ((ArrayList) this.target).get(index);
                int entryPosition = viewEntry.position;
                if (entryPosition >= start) {
                    if (entryPosition < end) {
                        ((ArrayList) this.target).remove(index);
                    } else {
                        viewEntry.position = entryPosition - count;
                    }
                }
            }
        }
    }

    /**
     * Despite the name, this opens a gap of count cells at start: with start 2 and count 3, cells
     * 2 to 7 move to 5 to 10 and cells 2 to 4 become -1.
     */
    public void removeRangeShift(int start, int count) {
        int[] iArr = (int[]) this.payload;
        if (iArr == null || start >= iArr.length) {
            return;
        }
        int end = start + count;
        ensureCapacity(end);
        int[] iArr2 = (int[]) this.payload;
        // Moves the tail right by count to open a gap at start, which is then filled with -1; values
        // pushed past the end are lost.
        System.arraycopy(iArr2, start, iArr2, end, (iArr2.length - start) - count);
        int[] iArr3 = (int[]) this.payload;
        Arrays.fill(iArr3, start, end, -1);
        List<ViewEntry> list = (ArrayList) this.target;
        if (list == null) {
            return;
        }
        // Every entry at or after the insert point moves up by count.
        for (int index = list.size() - 1; index >= 0; index--) {
            ViewEntry viewEntry = (ViewEntry) ((ArrayList) this.target).get(index);
            int entryPosition = viewEntry.position;
            if (entryPosition >= start) {
                viewEntry.position = entryPosition + count;
            }
        }
    }


    /**
     * Clears bit 1 of the holder's record flags, since -2 is every bit but the lowest; flags 13
     * become 12. A holder with no record is ignored.
     */
    public void clearPendingFlag(ViewHolder viewHolder) {
        InfoRecord infoRecord = (InfoRecord) ((SimpleArrayMap) this.payload).get(viewHolder);
        if (infoRecord == null) {
            return;
        }
        infoRecord.flags &= -2;
    }

    /**
     * Drops a holder from the sparse list and from the info map, recycling its record.
     */
    public void removeTracked(ViewHolder view) {
        SparseList list = (SparseList) this.target;

        // Scans from the end and stops at the first identical holder; the slot is marked with the
        // DELETED sentinel and the list is flagged as needing compaction instead of being shifted
        // now.
        for (int k = list.size() - 1; k >= 0; k--) {
            if (view == list.valueAt(k)) {
                Object[] values = list.values;
                Object oldValue = values[k];
                Object sentinel = Sentinel.DELETED;
                if (oldValue != sentinel) {
                    values[k] = sentinel;
                    list.garbage = true;
                }
                break;
            }
        }

        // The record is cleared before it goes back to the pool so a later obtain starts from
        // empty state.
        InfoRecord info = (InfoRecord) ((SimpleArrayMap) this.payload).remove(view);
        if (info != null) {
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            InfoRecord.pool.release(info);
        }
    }

    // Clears the PRE (4) or POST (8) flag and returns the matching info; the record is recycled once no flag is left.
    public ItemHolderInfo consumeFlags(ViewHolder vh, int flagMask) {
        SimpleArrayMap map = (SimpleArrayMap) this.payload;
        int idx = map.indexOfKey(vh);
        // A holder with no record, or whose record lacks the asked flag, gives null and leaves the
        // map as is; an unsupported mask sharing no bit with the flags therefore returns null
        // rather than throwing.
        if (idx < 0) {
            return null;
        }
        InfoRecord record = (InfoRecord) map.valueAt(idx);
        if (record == null || (record.flags & flagMask) == 0) {
            return null;
        }
        int updatedFlags = (record.flags & ~flagMask);
        record.flags = updatedFlags;
        ItemHolderInfo info;
        if (flagMask == 4) {
            info = record.preInfo;
        } else if (flagMask == 8) {
            info = record.postInfo;
        } else {
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        // 12 is both flags together. Flags 12 with mask 4 leave 8 and keep the record; a later
        // call with mask 8 leaves 0, and the record is removed and recycled.
        if ((updatedFlags & 12) == 0) {
            map.removeAt(idx);
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            InfoRecord.pool.release(record);
        }
        return info;
    }

    /**
     * Creates a pooled record on first use, then stores the post-layout info and sets the POST
     * flag 8, keeping any PRE data already there.
     */
    public void putInfo(ViewHolder vh, ItemHolderInfo info) {
        SimpleArrayMap map = (SimpleArrayMap) this.payload;
        InfoRecord record = (InfoRecord) map.get(vh);
        if (record == null) {
            record = InfoRecord.obtain();
            map.put(vh, record);
        }
        record.postInfo = info;
        record.flags |= 8;
    }

    /**
     * Stores loaders under a key of all three classes; the lock on the map in target guards it
     * against concurrent writers.
     */
    public void putCacheEntry(Class searchCl, Class inCl, Class out, List dataLoaders) {
        synchronized (this.target) {
            ((ArrayMap) this.target).put(new MultiClassKey(searchCl, inCl, out), dataLoaders);
        }
    }
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        // Applies the insets to the pager itself first; if that consumes them, the children are
        // not visited.
        InsetsCompat m = ContentInfoUtils.applyInsets(view, insetsCompat);
        InsetsCompat f = m;
        if (m.impl.isConsumed()) {
            return f;
        }
        // payload is one reused Rect that starts from the pager's insets and is narrowed by each
        // child.
        Rect rect = (Rect) this.payload;
        rect.left = f.getLeft();
        rect.top = f.getTop();
        rect.right = f.getRight();
        rect.bottom = f.getBottom();
        int childCount = ((ViewPager) this.target).getChildCount();
        // Each child gets the same insets; every side keeps the smallest value any child left.
        // With a left inset of 24 and children returning 0 and 24, the result is 0.
        for (int i = 0; i < childCount; i++) {
            InsetsCompat b = ContentInfoUtils.dispatchInsets(((ViewPager) this.target).getChildAt(i), f);
            rect.left = Math.min(b.getLeft(), rect.left);
            rect.top = Math.min(b.getTop(), rect.top);
            rect.right = Math.min(b.getRight(), rect.right);
            rect.bottom = Math.min(b.getBottom(), rect.bottom);
        }
        // Returns the insets with those per-side minimums, so whatever any child consumed on a
        // side is reported as consumed.
        return f.replace(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 11:
                // Kind 11 prints its two Insets, payload as the lower bound and target as the
                // upper.
                return "Bounds{lower=" + (Insets) this.payload + " upper=" + (Insets) this.target + '}';
            case 22:
                // Kind 22 prints target's simple class name with the entries added by appendParam,
                // separated by commas.
                StringBuilder out = new StringBuilder(100).append(this.target.getClass().getSimpleName()).append('{');
                int sz = ((ArrayList) this.payload).size();
                for (int i = 0; i < sz; i++) {
                    out.append((String) ((ArrayList) this.payload).get(i));
                    if (i < sz - 1) {
                        out.append(", ");
                    }
                }
                return out.append('}').toString();
            default:
                return super.toString();
        }
    }

    /**
     * Forwards the destroy to the wrapped callback, then tears down the popup, fades the mode view
     * and refreshes the host.
     */
    public void onActionModeDestroyed(androidx.appcompat.view.ActionMode mode) {
        ConfigBuilder callbackWrapper = (ConfigBuilder) this.payload;
        SupportActionModeWrapper wrapped = callbackWrapper.wrap(mode);
        ((ActionMode.Callback) callbackWrapper.first).onDestroyActionMode(wrapped);
        ActionBarHost host = (ActionBarHost) this.target;
        // Removes any pending show of the popup so it cannot appear after the mode has ended.
        if (host.popup != null) {
            host.window.getDecorView().removeCallbacks(host.showPopup);
        }
        if (host.modeView != null) {
            // Cancels a running fade before starting a new one, so two animators never drive the
            // same view.
            ViewPropertyAnimatorCompat current = host.fadeAnimator;
            if (current != null) {
                current.cancel();
            }
            // Fade the action mode view out
            ViewPropertyAnimatorCompat fadeOut = ContentInfoUtils.animate(host.modeView);
            fadeOut.alpha(0.0F);
            host.fadeAnimator = fadeOut;
            fadeOut.setListener(new ActionModeListener(2, this));
        }
        // Clearing the mode before the insets request and refresh lets them see that no action
        // mode is active.
        host.actionMode = null;
        ViewGroup group = host.subDecor;
        WeakHashMap registry = ContentInfoUtils.registry;
        ViewHelper.requestInsets(group);
        host.refreshState();
    }

    public boolean prepareActionMode(androidx.appcompat.view.ActionMode mode, SupportMenu menuModel) {
        // Requests fresh insets on the sub-decor before the callback prepares the menu.
        ViewGroup group = ((ActionBarHost) this.target).subDecor;
        WeakHashMap registry = ContentInfoUtils.registry;
        ViewHelper.requestInsets(group);
        ConfigBuilder callbackWrapper = (ConfigBuilder) this.payload;
        SupportActionModeWrapper wrapped = callbackWrapper.wrap(mode);
        // Caches one menu wrapper per menu model, so repeated prepares pass the same wrapper to
        // the callback.
        SimpleArrayMap menus = (SimpleArrayMap) callbackWrapper.fourth;
        Menu menu = (Menu) menus.get(menuModel);
        if (menu == null) {
            menu = new MenuWrapperICS((Context) callbackWrapper.second, menuModel);
            menus.put(menuModel, menu);
        }
        return ((ActionMode.Callback) callbackWrapper.first).onPrepareActionMode(wrapped, menu);
    }

    /**
     * Status 0 posts the success step with the loaded value; any other status posts a failure
     * carrying that status, both on the executor in target.
     */
    public void deliverResult(LoadResult result) {
        int status = result.status;
        TaskExecutor executor = (TaskExecutor) this.target;
        CallbackHolder callbackHolder = (CallbackHolder) this.payload;
        if (status == 0) {
            executor.execute(new StepRunnable(callbackHolder, result.value, 15, false));
        } else {
            executor.execute(new FailureRunnable(status, 0, callbackHolder));
        }
    }

    /**
     * Sets only the kind; both slots stay null and flag is not used.
     */
    public DispatchHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public DispatchHolder(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Same as the three-argument form with the slots in the other order; flag is not used.
     */
    public DispatchHolder(Object target, Object payload, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 22: target names the printed class and payload starts as an empty list for appendParam.
     */
    public DispatchHolder(Object target) {
        this.kind = 22;
        this.target = target;
        this.payload = new ArrayList();
    }

    /**
     * Kind 18: the main-thread handler in target serves the review result receiver.
     */
    public DispatchHolder(ReviewManager reviewManager) {
        this.kind = 18;
        this.target = new Handler(Looper.getMainLooper());
        this.payload = reviewManager;
    }

    /**
     * Kinds 24 and 27 build the digest cache and the item-info stores; any other kind gets an
     * atomic reference and an empty ArrayMap.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                // An LRU cache sized 1000 and a pool of ten digesters, used by getOrComputeDigest
                // and computeHexDigest.
                this.payload = new LruCache(1000L);
                this.target = PoolFactory.create(10, new Clock());
                
                return;
            case 27:
                // Info records keyed by holder plus a sparse list of holders, used by the record
                // methods above.
                this.payload = new SimpleArrayMap(0);
                this.target = new SparseList();
                
                return;
            default:
                AtomicReference reference = new AtomicReference();
                this.payload = reference;
                // putCacheEntry writes into this map.
                this.target = new ArrayMap(0);
                
                return;
        }
    }

    public DispatchHolder(AttrResolver attrResolver) {
        this.kind = 1;
        this.payload = new HashMap();
        this.target = attrResolver;
    }

    public DispatchHolder(ViewPager viewPager) {
        this.kind = 6;
        this.target = viewPager;
        this.payload = new Rect();
    }

    public DispatchHolder(CardView cardView) {
        this.kind = 25;
        this.target = cardView;
    }

    /**
     * Sets the shadow bounds to the given values and the padding to them plus the card's content
     * padding; left 4 with content padding left 8 gives padding left 12.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.target;
        CardViewAccess.rect(cardView, "mShadowBounds").set(left, top, right, bottom);
        Rect rect = CardViewAccess.rect(cardView, "mContentPadding");
        CardViewAccess.setPadding(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    /**
     * Kind 0: the edit text goes in payload and its change watcher in target, and the shared
     * editable factory is set on the field.
     */
    public DispatchHolder(EditText editText) {
        this.kind = 0;
        this.payload = editText;
        ChangeWatcher changeWatcher = new ChangeWatcher(editText);
        this.target = changeWatcher;
        editText.addTextChangedListener(changeWatcher);
        // Double-checked lazy setup: the unlocked test skips the lock once the factory exists, and
        // the test under the lock keeps two threads from creating it twice.
        if (WatcherFactory.instance == null) {
            Object lock = WatcherFactory.LOCK;
            synchronized (lock) {
                if (WatcherFactory.instance == null) {
                    WatcherFactory factory = new WatcherFactory();
                    try {
                        // Loads the framework watcher class by name without initializing it; if
                        // the lookup fails the error is ignored and the factory is still
                        // installed.
                        WatcherFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher",
                                false, WatcherFactory.class.getClassLoader());
                    } catch (Throwable th) {
                    }
                    WatcherFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatcherFactory.instance);
    }

    /**
     * Kind 23 holds an empty test-device list and the application context for createStatus; other
     * kinds read calendar styles from the theme.
     */
    public DispatchHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                this.payload = new ArrayList();
                this.target = context.getApplicationContext();
                return;
            default:
                // Resolves the calendar style from the theme; of the styles built, only those at
                // indices 9 and 10 are kept, in payload and target.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ThemeUtils.resolve(context, MaterialCalendar.class.getCanonicalName(), 2130969462).data, com.google.android.material.R.styleable.MaterialCalendar);
                AttrResolver.create(context, obtainStyledAttributes.getResourceId(4, 0));
                AttrResolver.create(context, obtainStyledAttributes.getResourceId(2, 0));
                AttrResolver.create(context, obtainStyledAttributes.getResourceId(3, 0));
                AttrResolver.create(context, obtainStyledAttributes.getResourceId(5, 0));
                ColorStateList p = MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
                this.payload = AttrResolver.create(context, obtainStyledAttributes.getResourceId(9, 0));
                AttrResolver.create(context, obtainStyledAttributes.getResourceId(8, 0));
                this.target = AttrResolver.create(context, obtainStyledAttributes.getResourceId(10, 0));
                new Paint().setColor(p.getDefaultColor());
                // The typed array is recycled once the last value has been read from it.
                obtainStyledAttributes.recycle();
                return;
        }
    }

    /**
     * Kind 16 holds exactly one of an Animator or an Animation; the other slot is null.
     */
    public DispatchHolder(Animator animator) {
        this.kind = 16;
        this.payload = null;
        this.target = animator;
    }

    public DispatchHolder(Animation animation) {
        this.kind = 16;
        this.payload = animation;
        this.target = null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime, so a checked exception passes
        // through without a throws clause at the call site.
        throw (T) thrown;
    }
}

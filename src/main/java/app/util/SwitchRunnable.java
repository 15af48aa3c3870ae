/*
 * Runs one deferred action picked by type, casting target to the class that action needs. Types 0
 * to 18 each have a branch, and any other value takes the default. Type 0 recreates an activity;
 * below API 28 it tries a reflective restart that registers an ActivityLifecycleTracker and posts
 * StepRunnable steps around it. Types 1 to 7 build and load adaptive banner ads in seven screens,
 * and 9 finishes an emoji font metadata load, notifying its callback under the loader's lock. Type
 * 14 dispatches process-wide pause and stop, 15 continues a side sheet settle, and the rest make
 * small UI updates.
 */
package app.util;

import app.support.StepRunnable;
import app.ui.ActivityVisibilityCallback;
import app.ui.AdVisibilityListener;
import app.ui.BannerAdListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bravavio.R;
import com.bravavio.activity.PhotoSelectActivity;
import com.bravavio.activity.SavedVideoActivity;
import com.bravavio.activity.ShayariActivity;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.SwapPhotoActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.activity.VideoPhotoActivity;
import material.CarouselLayoutManager;
import material.ClearTextEndIconDelegate;
import material.DropdownMenuEndIconDelegate;
import material.SideSheetBehavior;
import material.StateSettlingTracker;
import com.google.android.material.textfield.TextInputLayout;


import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import ads.AdRequest;
import ads.AdRequestBuilder;
import androidx.core.provider.FontsContractCompat;
import emoji.FontRequestMetadataLoader;
import emoji.MetadataListReader;
import emoji.MetadataRepo;
import emoji.MetadataRepoLoaderCallback;
import fontcompat.TypefaceCompatImpl;
import fontcompat.TypefaceCompatUtil;
import contextcompat.ContextCompatApi23Impl;
import contextcompat.LegacyServiceMapHolder;
import fullydrawn.FullyDrawnReporter;
import fullydrawn.ReportFullyDrawnExecutorImpl;
import lifecycleprocess.ProcessLifecycleOwner;

public final class SwitchRunnable implements Runnable {
   /**
    * Selects the branch in run. Nothing checks the range at construction, so a value outside 0 to
    * 18 reaches the default branch.
    */
   public final int type;
   /**
    * Cast inside run to the type the chosen branch expects. A mismatch surfaces as
    * ClassCastException only when run executes.
    */
   public final Object target;


   /**
    * Stores both values unchecked. The same instance repeats its action on every run call.
    */
   public SwitchRunnable(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0: {
            Activity activity = (Activity)this.target;
            // A finishing activity is left untouched, and every path below, including the fallback
            // recreate, sits inside this check.
            if (!activity.isFinishing()) {
               int sdk = Build.VERSION.SDK_INT;
               // API 28 and later skip reflection and use the platform recreate directly.
               if (sdk >= 28) {
                  activity.recreate();
               } else {
                  int needsRelaunch;
                  // needsRelaunch is 1 only on API 26 and 27, the two levels that go through
                  // relaunchMethod instead of recreate.
                  if (sdk != 26 && sdk != 27) {
                     needsRelaunch = 0;
                  } else {
                     needsRelaunch = 1;
                  }

                  Method relaunchMethod = ConnectivityMonitorImpl.relaunchMethod;
                  // The reflective route needs relaunchMethod when relaunching, and at least one
                  // of stopMethod or legacyStopMethod in every case. For example, on API 24 a null
                  // relaunchMethod does not matter if stopMethod is set, whereas on API 26 a null
                  // relaunchMethod sends control straight to the fallback recreate.
                  if ((needsRelaunch == 0 || relaunchMethod != null)
                        && (ConnectivityMonitorImpl.stopMethod != null || ConnectivityMonitorImpl.legacyStopMethod != null)) {
                     // Any reflection failure falls through to a plain recreate() below
                     try {
                        // A null token or main thread object ends the try without returning, so
                        // the fallback recreate runs.
                        Object token = ConnectivityMonitorImpl.tokenField.get(activity);
                        if (token != null) {
                           Object mainThread = ConnectivityMonitorImpl.mainThreadField.get(activity);
                           if (mainThread != null) {
                              // Callbacks registered on the Application arrive for every activity,
                              // so the tracker compares instances itself. The same application and
                              // tracker are handed to the step posted in finally.
                              Application application = activity.getApplication();
                              ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(activity);
                              // The tracker is registered before the restart begins, so it
                              // receives the destroy, start and pause callbacks of this activity
                              // instance.
                              application.registerActivityLifecycleCallbacks(tracker);
                              Handler handler = ConnectivityMonitorImpl.mainHandler;
                              // post queues the step behind the current message, so it runs only
                              // after this run returns, not before the restart call below.
                              handler.post(new StepRunnable(tracker, token, 3, false));
                              // Recomputed from the same sdk value, so it matches the earlier
                              // decision.
                              if (sdk == 26 || sdk == 27) {
                                 needsRelaunch = 1;
                              } else {
                                 needsRelaunch = 0;
                              }

                              try {
                                 if (needsRelaunch != 0) {
                                    Integer configChanges = 0;
                                    Boolean no = Boolean.FALSE;
                                    // The reflective relaunch gets nine arguments: the activity
                                    // token first, an Integer 0 for config changes, and the rest
                                    // null or Boolean.FALSE.
                                    relaunchMethod.invoke(mainThread, new Object[]{token, null, null, configChanges, no, null, null, no, no});
                                 } else {
                                    activity.recreate();
                                 }
                              } finally {
                                 // The second step is posted even if invoke or recreate throws.
                                 // Such a throw then reaches the outer catch, and the fallback
                                 // recreate at the end still runs.
                                 handler.post(new StepRunnable(application, tracker, 4, false));
                              }

                              // Returning skips the fallback recreate after the restart call
                              // completes.
                              return;
                           }
                        }
                     } catch (Throwable ignored) {
                     }
                  }

                  // Reached on any early exit from the reflective route: a missing method, a null
                  // token or thread, or a caught throw.
                  activity.recreate();
               }
            }
            break;
         }
         case 1: {
            // Types 1 to 7 share one banner recipe: create an AdView, set the unit id from
            // banner_ad_unit, replace whatever the container held, size the banner to the window
            // width, load a request, then attach a listener. They differ only in the target
            // activity and its field names, whether collapsible extras are sent, and which
            // listener is attached.
            PhotoSelectActivity activity = (PhotoSelectActivity)this.target;
            activity.adManager = new AdView(activity);
            activity.adManager.setAdUnitId(activity.getString(R.string.banner_ad_unit));
            // Removing old views first keeps a rerun from stacking a second banner in the
            // container.
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(activity.adManager);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            int sdk = Build.VERSION.SDK_INT;
            int width;
            // API 30 and later use the current window bounds, which can be narrower than the
            // display in split screen. Older levels use the display width.
            if (sdk >= 30) {
               width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
               width = widthPixels;
            }

            // Pixels are converted to dp by dividing by density and truncating. A 1080 px window
            // at density 2.75 gives 392.7, which is passed as 392.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)((float)width / metrics.density));
            activity.adManager.setAdSize(adSize);
            Bundle extras = new Bundle();
            // Only types 1 and 3 attach this network extras bundle with collapsible set to bottom.
            // The other banner types send a plain request.
            extras.putString("collapsible", "bottom");
            AdRequestBuilder requestBuilder = new AdRequestBuilder(12);
            requestBuilder.addNetworkExtrasBundle(extras);
            AdRequest request = new AdRequest(requestBuilder);
            activity.adManager.loadAd(request);
            // Each screen passes a different number to its listener class. The listener is set
            // after loadAd has started the request.
            activity.adManager.setAdListener(new AdVisibilityListener(2, activity));
            break;
         }
         case 2: {
            // Same recipe as type 1 for SavedVideoActivity, but without the collapsible extras.
            SavedVideoActivity activity = (SavedVideoActivity)this.target;
            activity.adManager = new AdView(activity);
            activity.adManager.setAdUnitId(activity.getString(R.string.banner_ad_unit));
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(activity.adManager);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            int sdk = Build.VERSION.SDK_INT;
            int width;
            if (sdk >= 30) {
               width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
               width = widthPixels;
            }

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)((float)width / metrics.density));
            activity.adManager.setAdSize(adSize);
            AdRequestBuilder requestBuilder = new AdRequestBuilder(12);
            AdRequest request = new AdRequest(requestBuilder);
            activity.adManager.loadAd(request);
            activity.adManager.setAdListener(new AdVisibilityListener(4, activity));
            break;
         }
         case 3: {
            // Same recipe as type 1 for ShayariActivity, including the collapsible extras, with
            // the AdView kept in adView.
            ShayariActivity activity = (ShayariActivity)this.target;
            activity.adView = new AdView(activity);
            activity.adView.setAdUnitId(activity.getString(R.string.banner_ad_unit));
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(activity.adView);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            int sdk = Build.VERSION.SDK_INT;
            int width;
            if (sdk >= 30) {
               width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
               width = widthPixels;
            }

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)((float)width / metrics.density));
            activity.adView.setAdSize(adSize);
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            AdRequestBuilder requestBuilder = new AdRequestBuilder(12);
            requestBuilder.addNetworkExtrasBundle(extras);
            AdRequest request = new AdRequest(requestBuilder);
            activity.adView.loadAd(request);
            activity.adView.setAdListener(new AdVisibilityListener(6, activity));
            break;
         }
         case 4: {
            // Same recipe for SinglePhotoEffectActivity. The AdView is stored in
            // lifecycleController and placed in adFrame, with ActivityVisibilityCallback as its
            // listener.
            SinglePhotoEffectActivity activity = (SinglePhotoEffectActivity)this.target;
            activity.lifecycleController = new AdView(activity);
            activity.lifecycleController.setAdUnitId(activity.getString(R.string.banner_ad_unit));
            activity.adFrame.removeAllViews();
            activity.adFrame.addView(activity.lifecycleController);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            int sdk = Build.VERSION.SDK_INT;
            int width;
            if (sdk >= 30) {
               width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
               width = widthPixels;
            }

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)((float)width / metrics.density));
            activity.lifecycleController.setAdSize(adSize);
            AdRequestBuilder requestBuilder = new AdRequestBuilder(12);
            AdRequest request = new AdRequest(requestBuilder);
            activity.lifecycleController.loadAd(request);
            activity.lifecycleController.setAdListener(new ActivityVisibilityCallback(activity, 1));
            break;
         }
         case 5: {
            // Same recipe for SwapPhotoActivity, with the AdView in bannerAdView and no extras.
            SwapPhotoActivity activity = (SwapPhotoActivity)this.target;
            activity.bannerAdView = new AdView(activity);
            activity.bannerAdView.setAdUnitId(activity.getString(R.string.banner_ad_unit));
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(activity.bannerAdView);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            int sdk = Build.VERSION.SDK_INT;
            int width;
            if (sdk >= 30) {
               width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
               width = widthPixels;
            }

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)((float)width / metrics.density));
            activity.bannerAdView.setAdSize(adSize);
            AdRequestBuilder requestBuilder = new AdRequestBuilder(12);
            AdRequest request = new AdRequest(requestBuilder);
            activity.bannerAdView.loadAd(request);
            activity.bannerAdView.setAdListener(new AdVisibilityListener(9, activity));
            break;
         }
         case 6: {
            // Same recipe for VideoEffectActivity, with the AdView in adHelper and
            // BannerAdListener attached.
            VideoEffectActivity activity = (VideoEffectActivity)this.target;
            activity.adHelper = new AdView(activity);
            activity.adHelper.setAdUnitId(activity.getString(R.string.banner_ad_unit));
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(activity.adHelper);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            int sdk = Build.VERSION.SDK_INT;
            int width;
            if (sdk >= 30) {
               width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
               width = widthPixels;
            }

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)((float)width / metrics.density));
            activity.adHelper.setAdSize(adSize);
            AdRequestBuilder requestBuilder = new AdRequestBuilder(12);
            AdRequest request = new AdRequest(requestBuilder);
            activity.adHelper.loadAd(request);
            activity.adHelper.setAdListener(new BannerAdListener(activity, 1));
            break;
         }
         case 7: {
            // Same recipe for VideoPhotoActivity, with the AdView in adManager and no extras.
            VideoPhotoActivity activity = (VideoPhotoActivity)this.target;
            activity.adManager = new AdView(activity);
            activity.adManager.setAdUnitId(activity.getString(R.string.banner_ad_unit));
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(activity.adManager);
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;
            int sdk = Build.VERSION.SDK_INT;
            int width;
            if (sdk >= 30) {
               width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
               width = widthPixels;
            }

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int)((float)width / metrics.density));
            activity.adManager.setAdSize(adSize);
            AdRequestBuilder requestBuilder = new AdRequestBuilder(12);
            AdRequest request = new AdRequest(requestBuilder);
            activity.adManager.loadAd(request);
            activity.adManager.setAdListener(new AdVisibilityListener(10, activity));
            break;
         }
         case 8: {
            CarouselLayoutManager layoutManager = (CarouselLayoutManager)this.target;
            layoutManager.l0();
            break;
         }
         case 9: {
            // Loads emoji metadata from a downloadable font. It fetches the font, builds a
            // Typeface and a memory-mapped file from it, parses the metadata, and reports onLoaded
            // or onFailed to loader.callback. Every exception inside the try, including the
            // explicit RuntimeExceptions, ends in the catch and becomes onFailed.
            FontRequestMetadataLoader loader = (FontRequestMetadataLoader)this.target;
            // When loader.callback is null there is nobody to notify, so nothing is loaded. The check is
            // done under loader.lock.
            synchronized(loader.lock) {
               if(loader.callback == null) {
                  return;
               }
            }

            Throwable failure;
            try {
               FontsContractCompat.FontInfo font = loader.fetchFonts();
               int status = font.getResultCode();
               if (status == 2) {
                  // Lock is only taken and released here; the status check below still rejects the result
                  synchronized(loader.lock) {
                  }
               }

               // Any non-zero result code fails the load. A code of 1, for example, throws with
               // the message fetchFonts result is not OK. (1).
               if (status != 0) {
                  throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
               }

               MetadataRepo metadata;
               try {
                  // Trace sections nest, and each beginSection is closed in its own finally, so
                  // the sections stay balanced when a step throws.
                  Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                  Context context = loader.context;
                  FontsContractCompat.FontInfo[] fonts = new FontsContractCompat.FontInfo[]{font};
                  Trace.beginSection("TypefaceCompat.createFromFontInfo");
                  Typeface typeface;
                  try {
                     typeface = TypefaceCompatImpl.instance.createFromFontInfo(context, fonts, 0);
                  } finally {
                     Trace.endSection();
                  }

                  // The file behind the font URI is memory-mapped so MetadataListReader can parse
                  // it. Both this buffer and the Typeface must be non-null to continue.
                  MappedByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, font.getUri());
                  if (buffer == null || typeface == null) {
                     throw new RuntimeException("Unable to open file.");
                  }

                  try {
                     Trace.beginSection("EmojiCompat.MetadataRepo.create");
                     // Pairs the Typeface with the metadata list read from the mapped buffer.
                     metadata = new MetadataRepo(typeface, MetadataListReader.read(buffer));
                  } finally {
                     Trace.endSection();
                  }
               } finally {
                  Trace.endSection();
               }

               synchronized(loader.lock) {
                  // The callback is read again under the lock because it may have been cleared
                  // while the font was loading. If it was, the result is dropped.
                  MetadataRepoLoaderCallback callback = loader.callback;
                  if(callback != null) {
                     callback.onLoaded(metadata);
                  }
               }

               // loader.cleanUp() runs on both the success and the failure path.
               loader.cleanUp();
               return;
            } catch (Throwable error) {
               // Kept for the failure notification below. The success path returns before reaching
               // it.
               failure = error;
            }

            synchronized(loader.lock) {
               MetadataRepoLoaderCallback callback = loader.callback;
               if(callback != null) {
                  callback.onFailed(failure);
               }
            }

            // Runs after the callback has been notified, outside the lock.
            loader.cleanUp();
            break;
         }
         case 10: {
            // Asks the input method manager to show the soft keyboard for this view, with flag 1
            // being InputMethodManager.SHOW_IMPLICIT.
            View view = (View)this.target;
            Context context = view.getContext();
            int sdk = Build.VERSION.SDK_INT;
            Object manager;
            // API 23+ gets the manager from ContextCompatApi23Impl.getSystemService. Older levels
            // look it up by service name.
            if (sdk >= 23) {
               manager = ContextCompatApi23Impl.getSystemService(context);
            } else {
               String serviceName;
               if (sdk >= 23) {
                  serviceName = ContextCompatApi23Impl.getSystemServiceName(context);
               } else {
                  serviceName = LegacyServiceMapHolder.SYSTEM_SERVICE_NAMES.get(InputMethodManager.class);
               }

               if (serviceName != null) {
                  manager = context.getSystemService(serviceName);
               } else {
                  manager = null;
               }
            }

            ((InputMethodManager)manager).showSoftInput(view, 1);
            break;
         }
         case 11: {
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity)this.target;
            // Marks the options menu as changed so it is recreated.
            activity.invalidateOptionsMenu();
            break;
         }
         case 12: {
            ReportFullyDrawnExecutorImpl executor = (ReportFullyDrawnExecutorImpl)this.target;
            // The pending runnable runs at most once per posting: it is cleared after running, and
            // a null pending makes this branch a no-op.
            Runnable pending = executor.currentRunnable;
            if (pending != null) {
               pending.run();
               executor.currentRunnable = null;
            }
            break;
         }
         case 13:
            FullyDrawnReporter.report((FullyDrawnReporter)this.target);
            break;
         case 14: {
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner)this.target;
            // With resumedCounter 0 and startedCounter 0, ON_PAUSE and then ON_STOP are sent, and
            // both pauseSent and stopSent become true. With resumedCounter 0 but startedCounter 1,
            // only ON_PAUSE is sent.
            int resumedCount = owner.resumedCounter;
            androidx.lifecycle.LifecycleRegistry registry = owner.registry;
            // ON_PAUSE is dispatched only when owner.resumedCounter is 0.
            if (resumedCount == 0) {
               // pauseSent is set before dispatching, so the stop check just below sees it within
               // the same run.
               owner.pauseSent = true;
               registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
            }

            // ON_STOP follows only when owner.startedCounter is 0 and owner.pauseSent is set.
            // Reaching it requires that pause was dispatched first.
            if (owner.startedCounter == 0 && owner.pauseSent) {
               registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
               owner.stopSent = true;
            }
            break;
         }
         case 15: {
            StateSettlingTracker settle = (StateSettlingTracker)this.target;
            // settle.isContinueSettlingRunnablePosted is cleared before either branch, so a new
            // settle can be scheduled from
            // inside them.
            settle.isContinueSettlingRunnablePosted = false;
            SideSheetBehavior behavior = settle.behavior;
            androidx.customview.widget.ViewDragHelper dragHelper = behavior.viewDragHelper;
            // While the drag helper's continueSettling is still true, the settle is re-run. Otherwise
            // setStateInternal is applied, but only when behavior.state equals 2.
            if (dragHelper != null && dragHelper.continueSettling(true)) {
               settle.continueSettlingToState(settle.targetState);
            } else if (behavior.state == 2) {
               behavior.setStateInternal(settle.targetState);
            }
            break;
         }
         case 16: {
            ClearTextEndIconDelegate endIcon = (ClearTextEndIconDelegate)this.target;
            endIcon.animateIcon(true);
            break;
         }
         case 17: {
            DropdownMenuEndIconDelegate dropdown = (DropdownMenuEndIconDelegate)this.target;
            // Popup visibility is read once and used for both setEndIconChecked and
            // dropdownPopupDirty, so the two cannot disagree.
            boolean popupShowing = dropdown.autoCompleteTextView.isPopupShowing();
            dropdown.setEndIconChecked(popupShowing);
            dropdown.dropdownPopupDirty = popupShowing;
            break;
         }
         case 18: {
            TextInputLayout layout = (TextInputLayout)this.target;
            // Forces a fresh layout pass on the layout's EditText.
            layout.getEditText().requestLayout();
            break;
         }
         default: {
            // Any type outside 0 to 18 lands here.
            l3.b_2 item = (l3.b_2)this.target;
            item.m();
         }
      }

   }
}

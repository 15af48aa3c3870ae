/*
 * Sets up the home screen. It gathers ad consent, and once consent allows requests it starts the
 * mobile ads SDK and loads a native ad. It also wires click listeners onto the home layout's views
 * and fills a two-row horizontal category grid from the static templateList, queueing a config
 * request when that list is empty. The static fields outlive any one instance, so adsInitStarted
 * limits MobileAds setup to one run per process and cached templates are reused when the screen is
 * recreated. onResume resets the editing state held in MyApplication each time the screen returns,
 * and the ad view is paused, resumed and destroyed along with the activity.
 */
package com.bravavio.activity;

import app.ads.NativeAdLoaderBuilder;
import app.ads.NativeAdLoader;
import app.ads.AdRequestSettings;
import app.ads.AdView;
import app.ads.AdViewBase;

import app.ui.StartInitRunnable;
import app.ui.StartClickListener;
import app.ui.NativeAdLoadHandler;
import app.ui.ListenerSlot;
import app.ui.ConfigResponseListener;
import app.ui.ConfigErrorListener;
import app.ui.ConfigRequest;
import app.ui.ActivityCallback;
import app.ui.AdVisibilityListener;

import app.adapter.CategoryAdapter;

import app.ads.ConsentManager;

import app.request.AdRequestBuilder;
import app.request.AdRequestData;
import app.request.RequestConverter;
import app.request.ConfigStore;

import app.holder.DispatchHolder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedDispatcher;

import com.bravavio.R;
import com.bravavio.utils.MyApplication;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.media.ThemeType;
import app.media.MediaUtils;

import app.util.BackgroundExecutors;
import app.util.Logger;

import app.support.StepRunnable;

import app.promo.ContentActivity;

import app.di.ConfigKeys;
import app.di.FeatureFlags;
import app.di.NativeAd;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class StartActivity extends AppCompatActivity {

    public static Boolean adReady;
    /**
     * Obtained from the application context in onCreate and kept static, so it outlives the
     * activity instance that created it.
     */
    public static ConsentManager contentInfo;
    public AdView adView;
    public NativeAd nativeAd;
    public CategoryAdapter categoryAdapter;
    public RecyclerView categoryRecyclerView;
    public ContentActivity promoManager;
    /**
     * Raw static list given to the category adapter as its items, so the adapter and this list are
     * the same object and survive recreation of the activity.
     */
    public static final ArrayList templateList = new ArrayList();
    /**
     * Default pair, replaced in onCreate according to the API level.
     */
    public String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] wishCategories = {"Baby Girl Wishes", "Baby Boy Wishes", "Baby Shower Wishes"};
    public static Boolean adsEnabled = Boolean.FALSE;
    /**
     * getAndSet(true) in initMobileAds lets only the first caller in the process continue, even
     * when callers are on different threads.
     */
    public static final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    public static final AtomicBoolean consentRequested = new AtomicBoolean(false);
    public final int[] wishColorIds = {R.color.wish_girl, R.color.wish_boy, R.color.wish_shower};
    public LinearLayout bottomLayout;
    public LinearLayout mainButtonLayout;
    public View videoOptionView;
    public View layoutOne;
    public View layoutTwo;
    public View layoutThree;
    public View photoFrameView;
    public View shareView;

    /**
     * Clears the edit and replace state in MyApplication, opens PhotoSelectActivity, then clears
     * the shared selection. Any exception is printed and swallowed, so a failed launch leaves the
     * home screen running.
     */
    public static void startPhotoSelect(StartActivity startActivity) {
        try {
            MyApplication.isEditing = false;
            MyApplication myApplication = MyApplication.instance;
            myApplication.isReplaceMode = false;
            myApplication.replaceTarget = null;
            startActivity.startActivity(new Intent(startActivity, PhotoSelectActivity.class));
            MyApplication.instance.clearSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching ignores case, so "TRUE" or "True" shows the native ad container. "false" or any
     * other text hides it with GONE, so it takes no layout space.
     */
    public final void updateViewVisibility() {
        if (DispatchHolder.TRUE_TEXT.equalsIgnoreCase("true")) {
            findViewById(R.id.nativeView).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.nativeView).setVisibility(View.GONE);
        }
    }

    /**
     * The first call sets an ad request configuration with an empty test device list and starts
     * StartInitRunnable on a new thread, off the UI thread. Later calls return at once.
     */
    public final void initMobileAds() {
        if (adsInitStarted.getAndSet(true)) {
            return;
        }

        ArrayList testDeviceIds = new ArrayList<>();
        MobileAds.setRequestConfiguration(new AdRequestSettings(testDeviceIds));
        new Thread(new StartInitRunnable(this, 0)).start();
    }

    /**
     * Builds a loader for the ads_unit_id string, with NativeAdLoadHandler receiving the ad and
     * AdVisibilityListener (code 7) as its listener, then sends one request.
     */
    public final void loadNativeAd() {
        NativeAdLoaderBuilder loaderBuilder = new NativeAdLoaderBuilder(this, getString(R.string.ads_unit_id));
        loaderBuilder.forNativeAd(new NativeAdLoadHandler(this));
        loaderBuilder.withAdListener(new AdVisibilityListener(7, this));
        NativeAdLoader adLoader = loaderBuilder.build();

        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData adRequest = new AdRequestData(requestBuilder);

        Context context = adLoader.context;
        // ConfigKeys is initialised with the loader's context before the flag lookup below reads
        // ConfigKeys.BACKGROUND_AD_LOAD.
        ConfigKeys.init(context);
        // Load on a background executor when both flags allow it
        boolean loadInBackground = ((Boolean) FeatureFlags.backgroundLoad.get()).booleanValue()
                && ((Boolean) ConfigStore.INSTANCE.flags.get(ConfigKeys.BACKGROUND_AD_LOAD)).booleanValue();

        // In the background case StepRunnable gets the loader and request. Otherwise the request
        // is converted and loaded on the calling thread.
        if (loadInBackground) {
            BackgroundExecutors.background.execute(new StepRunnable(adLoader, adRequest, 12, false));
        } else {
            try {
                adLoader.manager.loadAd(RequestConverter.convert(context, adRequest));
            } catch (RemoteException e) {
                // A RemoteException is only logged, so the screen carries on without a native ad.
                Logger.logFailure();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 444 with RESULT_OK is handled. The returned URI is resolved to a file
        // path and passed as the "path" extra; when the path is null, nothing is opened.
        if (resultCode == RESULT_OK) {
            if (requestCode == 444) {
                try {
                    String filePathFromUri = MediaUtils.getFilePathFromUri(this, data.getData());
                    if (filePathFromUri != null) {
                        Intent effectIntent = new Intent(this, VideoEffectActivity.class);
                        effectIntent.putExtra("path", filePathFromUri);
                        startActivity(effectIntent);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        contentInfo = ConsentManager.getInstance(getApplicationContext());
        // Consent gathering gets an ActivityCallback (code 3), and canRequestAds is read right
        // after it to decide whether initMobileAds runs here.
        contentInfo.gatherConsent(this, new ActivityCallback(3, this));
        if (contentInfo.consentChecker.canRequestAds()) {
            initMobileAds();
        }
        // API 33 and later use the granular image and video read permissions; older versions keep
        // the external storage pair.
        if (Build.VERSION.SDK_INT >= 33) {
            this.permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        } else {
            this.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        // All view wiring shares one try, so an exception in any step is printed and every later
        // step in the block is skipped, including the ad load and the back callback.
        try {
            mainButtonLayout = findViewById(R.id.ll_baby_wish);
            photoFrameView = findViewById(R.id.fragment_holder);
            shareView = findViewById(R.id.ll_other);
            bottomLayout = findViewById(R.id.layout_export);
            // Each StartClickListener gets this activity and an integer code. This method assigns
            // codes 0, 3 and 5 through 12.
            mainButtonLayout.setOnClickListener(new StartClickListener(this, 3));
            bottomLayout.setOnClickListener(new StartClickListener(this, 5));
            findViewById(R.id.mainlayPremium).setOnClickListener(new StartClickListener(this, 6));
            findViewById(R.id.content_font).setOnClickListener(new StartClickListener(this, 7));
            layoutOne = findViewById(R.id.layoutOne);
            layoutOne.setOnClickListener(new StartClickListener(this, 8));
            layoutTwo = findViewById(R.id.layoutTwo);
            layoutTwo.setOnClickListener(new StartClickListener(this, 9));
            layoutThree = findViewById(R.id.layoutThree);
            layoutThree.setOnClickListener(new StartClickListener(this, 10));
            videoOptionView = findViewById(R.id.ll_video_maker);
            videoOptionView.setOnClickListener(new StartClickListener(this, 11));
            photoFrameView.setOnClickListener(new StartClickListener(this, 12));
            shareView.setOnClickListener(new StartClickListener(this, 0));

            // The adapter holds templateList itself rather than a copy, so entries added to that
            // list show up after notifyDataSetChanged.
            CategoryAdapter adapter = new CategoryAdapter();
            adapter.playing = this;
            adapter.items = templateList;
            adapter.host = new NativeAdLoadHandler(this);
            categoryAdapter = adapter;

            categoryRecyclerView = findViewById(R.id.rv_photo_ink_list);
            // With a horizontal GridLayoutManager the span count sets rows, so six templates fill
            // two rows of three columns.
            categoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
            categoryRecyclerView.setFocusable(false);
            categoryRecyclerView.setAdapter(categoryAdapter);
            // Fetch the templates when none are cached yet
            if (templateList != null && templateList.isEmpty()) {
                ConfigResponseListener successListener = new ConfigResponseListener(this);
                ConfigErrorListener errorListener = new ConfigErrorListener(this);
                ConfigRequest configRequest = new ConfigRequest(this, successListener, errorListener);
                // The request goes onto the shared MyApplication.requestQueue; its outcome is
                // handled by the two listeners built above.
                MyApplication.requestQueue.add(configRequest);
            } else {
                // Cached templates skip the request; the ad container visibility is set and the
                // grid is redrawn from the list.
                updateViewVisibility();
                categoryAdapter.notifyDataSetChanged();
            }
            // Consent is checked again here, so the native ad loads only when requests are
            // allowed.
            if (contentInfo.consentChecker.canRequestAds()) {
                loadNativeAd();
            }
            // The native ad view is made unfocusable and home_focus requests focus, so initial
            // focus lands on home_focus instead of the ad.
            findViewById(R.id.nativeView).setFocusable(false);
            findViewById(R.id.home_focus).requestFocus();
            OnBackPressedDispatcher backDispatcher = getOnBackPressedDispatcher();
            ListenerSlot listenerSlot = new ListenerSlot(this);
            // ListenerSlot becomes this activity's back-press callback.
            backDispatcher.addCallback(listenerSlot);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroy() {
        // Each ad object is released only if it was ever set; both fields stay null when no ad was
        // assigned.
        super.onDestroy();
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        AdViewBase adViewBase = this.adView;
        if (adViewBase != null) {
            adViewBase.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The ad view is paused with the activity and resumed again in onResume.
        AdViewBase adViewBase = this.adView;
        if (adViewBase != null) {
            adViewBase.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the home screen clears the shared selection and video state in
        // MyApplication. It also resets the selected theme to Shine and saves it to the
        // "theme" preferences with a synchronous commit.
        try {
            MyApplication.instance.isReplaceMode = false;
            MyApplication.instance.replaceTarget = null;
            MyApplication.selectedImages.clear();
            MyApplication.selectedPaths.clear();
            MyApplication myApplication = MyApplication.instance;
            myApplication.selectedTheme = ThemeType.Shine;
            String themeName = myApplication.selectedTheme.toString();
            SharedPreferences.Editor editor = myApplication.getApplicationContext().getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
            editor.putString("current_theme", themeName);
            // The selection lists are cleared before the theme is stored.
            editor.commit();
            MyApplication.instance.framePaths.clear();
            MyApplication.instance.framePaths.clear();
            // Replacing the list after clearing means any other holder of the old list no longer
            // shares it with MyApplication.
            MyApplication.instance.framePaths = new ArrayList();
            AdViewBase adViewBase = this.adView;
            if (adViewBase != null) {
                // The resume sits in the same try, so an exception earlier in the reset skips it.
                adViewBase.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a circular progress screen while a video is made, with a native ad. onCreate binds the
 * views and, when consent allows, loads the ad. The ad is loaded on TaskExecutors.background when
 * the backgroundLoading switch and the backgroundLoadKey flag are both true, and directly through
 * adService.loadAd otherwise. The activity registers itself as app.progressListener in onResume
 * and clears that in onDestroy. showSavedResult swaps the progress bar for the result layout.
 */
package com.bravavio.activity;

import com.google.android.ump.ConsentInformation;
import common.PostedStep;

import callbacks.ScreenCallback;

import ads.AdLoader;
import ads.AdLoaderBuilder;

import listeners.NavClickListener;

import adconfig.ConfigKey;
import adconfig.ConfigKeys;
import adconfig.FeatureSwitches;
import app.di.NativeAd;

import app.ui.AdVisibilityListener;

import app.ads.ConsentManager;

import adrequest.FlagRegistry;
import adrequest.RequestOptions;
import adrequest.RequestOptionsBuilder;
import adrequest.RequestParcelFactory;

import app.support.StepRunnable;

import support.Logger;
import support.TaskExecutors;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bravavio.R;
import com.bravavio.progressbar.CircleProgressBar;
import com.bravavio.service.CreateVideoService;
import com.bravavio.utils.MyApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

public class ProgressActivity extends AppCompatActivity {
    /**
     * Guards the two-press exit in onBackPressed; the first press only sets it.
     */
    public boolean backPressedOnce = false;

    public LinearLayoutCompat resultLayout;
    public MyApplication app;

    /**
     * Destroyed in onDestroy when non-null.
     */
    public NativeAd nativeAd;

    public String videoPath;

    public CircleProgressBar progressBar;
    public File outputDir;
    public TextView statusText;
    public TextView messageText;

    public ProgressActivity() {
        new ArrayList<>();
    }

    /**
     * Hides the progress bar, shows the result layout with the success message and makes that
     * layout clickable through NavClickListener(2, this).
     */
    public final void showSavedResult() {
        progressBar.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        messageText.setText("Your Video Saved Successfully");
        resultLayout.setOnClickListener(new NavClickListener(2, this));
    }

    @Override
    public final void onBackPressed() {
        // First back press only warns; PostedStep(7) runs after 2 seconds on the main looper,
        // so a second press inside that window leaves.
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Back Key Disable", Toast.LENGTH_SHORT).show();
            Toast.makeText(this, "Please click BACK again to Leave", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(new PostedStep(7, this), 2000L);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.progress_screen_videomaker);
        app = MyApplication.instance;
        Bundle extras = getIntent().getExtras();

        statusText = findViewById(R.id.txt_message);
        progressBar = findViewById(R.id.circle_progress);
        resultLayout = findViewById(R.id.rel_border);
        messageText = findViewById(R.id.txt_msger);

        ConsentManager infoHolder = ConsentManager.getInstance(getApplicationContext());
        ConsentInformation consentChecker = infoHolder.consentChecker;
        boolean consentOk = consentChecker.canRequestAds();
        // The label lets the background branch leave the whole if block with break, so the direct
        // loadAd call below is skipped once the load has been handed to the executor.
        adLoad:
        if (consentOk) {
            var str = getString(R.string.ads_unit_id);
            AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(this, str);
            adLoaderBuilder.forNativeAd(new ScreenCallback(17, this));
            adLoaderBuilder.withAdListener(new AdVisibilityListener(3, this));
            AdLoader loader = adLoaderBuilder.build();
            RequestOptionsBuilder requestBuilder = new RequestOptionsBuilder();
            requestBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
            RequestOptions test = new RequestOptions(requestBuilder);
            Context ctx = loader.context;
            ConfigKeys.initialize(ctx);
            Boolean isEnabled = (Boolean) FeatureSwitches.backgroundLoading.get();
            // Both the feature switch and the registry flag must be true for background loading;
            // if either is false, the ad loads on this thread.
            if (isEnabled) {
                ConfigKey adKey = ConfigKeys.backgroundLoadKey;
                FlagRegistry adEnabler = FlagRegistry.instance;
                boolean shouldLoad = (Boolean) adEnabler.flags.get(adKey);
                if (shouldLoad) {
                    // Load the ad on a background thread instead of directly
                    TaskExecutors.background.execute(new StepRunnable(loader, test, 12, false));
                    break adLoad;
                }
            }
            try {
                // A RemoteException is only logged through Logger.logError, so no ad shows and the
                // screen carries on.
                loader.adService.loadAd(RequestParcelFactory.create(ctx, test));
            } catch (RemoteException e) {
                Logger.logError();
            }
        } else {
            // Without consent, the banner container is shown in place of the native ad area.
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            findViewById(R.id.progress_ad_area).setVisibility(View.GONE);
        }

        // When the "VideoMaker" extra is true, onCreate stops here and outputDir stays null.
        boolean shouldSkip = extras.getBoolean("VideoMaker", false);
        if (shouldSkip) {
            return;
        }
        int defaultPos = 0;
        extras.getInt("pos", defaultPos);
        // The output folder is named after the app_name string, sits under the external storage
        // root, and is created with any missing parents.
        outputDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Clearing the listener stops the application object from holding this destroyed
            // activity.
            app.progressListener = null;
            if (MyApplication.isServiceRunning(this, CreateVideoService.class)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NativeAd ad = nativeAd;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Re-registered on every resume, so the most recently resumed instance is the one the
            // application reports progress to.
            app.progressListener = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

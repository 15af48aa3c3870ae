/*
 * Plays a finished video and offers ways to share it. onCreate reads the "filepath" and
 * "backpressed" extras and sets up the JZVideoPlayerStandard with a Glide thumbnail. It builds a
 * content Uri for the file by matching its canonical path against the roots of a RootPathStrategy.
 * One ACTION_SEND intent goes to three ShareAppClickListener buttons, and the Uri goes to an
 * ActionClickListener. onCreate also starts a review flow, loads a native ad when consent allows,
 * and empties several temporary files and folders. Back leaves full screen first, then either
 * finishes or restarts StartActivity and clears the task.
 */
package com.bravavio.activity;

import common.PostedStep;

import callbacks.ScreenCallback;

import ads.AdLoaderBuilder;

import listeners.NavClickListener;

import adconfig.ConfigKeys;
import adconfig.FeatureSwitches;
import app.di.NativeAd;

import app.holder.DispatchHolder;

import app.media.AppStorage;

import app.ui.ActionClickListener;
import app.ui.ActivityCallback;
import app.ui.AdVisibilityListener;
import app.ui.ShareAppClickListener;

import app.ads.ConsentManager;

import adrequest.FlagRegistry;
import adrequest.RequestOptions;
import adrequest.RequestOptionsBuilder;
import adrequest.RequestParcelFactory;

import app.support.StepRunnable;

import support.Logger;
import support.TaskExecutors;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.View;
import android.widget.LinearLayout;

import provider.RootPathStrategy;

import androidx.core.content.FileProvider;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.bravavio.R;

import player.UserActionTracker;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import review.ReviewManager;

public class ShareVideoActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public String videoPath;
    /**
     * Wraps the ReviewManager; requestReviewFlow is called on it once in onCreate.
     */
    public DispatchHolder reviewManager;

    public NativeAd nativeAd;

    public LinearLayout shareWhatsapp;

    public LinearLayout shareLink;

    public LinearLayout shareAll;
    public LinearLayout shareFacebook;

    public JZVideoPlayerStandard videoPlayer;
    /**
     * From the "backpressed" extra. When true, playback starts at once and back only finishes this
     * activity.
     */
    public boolean fromBackPressed = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_share_video_activity);
        // A missing "filepath" extra makes new File throw a NullPointerException, so callers must
        // always pass it.
        videoPath = new File(getIntent().getStringExtra("filepath")).getAbsolutePath();
        fromBackPressed = getIntent().getBooleanExtra("backpressed", false);
        shareAll = findViewById(R.id.linear_share_all);
        shareFacebook = findViewById(R.id.linear_share_facebook);
        shareWhatsapp = findViewById(R.id.linear_share_whatsapp);
        shareLink = findViewById(R.id.linear_copy_link);

        // Replaces the process-wide VM policy with one that has no checks enabled, so no
        // StrictMode VM violations are detected for the rest of the app's run.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        videoPlayer = findViewById(R.id.videproff);
        // Plays from the file path in normal window mode with an empty title.
        videoPlayer.setUp(videoPath, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        // Glide decodes a frame of the video file into the player's thumbnail view.
        com.bumptech.glide.Glide.with(this)
                .load(videoPath)
                .into(videoPlayer.thumbImageView);
        // The user-action tracker is set statically, so it applies to every JZVideoPlayer, not
        // only this one.
        JZVideoPlayer.setJzUserAction(new UserActionTracker());

        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name), ".Temp_videos");
        // listFiles gives null when the folder cannot be listed, so that case deletes nothing.
        if (directory.exists() && directory.listFiles() != null) {
            for (File file : directory.listFiles()) {
                file.delete();
            }
        }
        // When the activity is opened with backpressed true, playback starts at once.
        if (fromBackPressed) {
            if (videoPlayer != null) {
                videoPlayer.startVideo();
            }
        }

        // Make file path
        String authority = getPackageName() + ".provider";
        var videoFile = new File(videoPath);

        var strategy = RootPathStrategy.c(this, authority);
        String path;
        try {
            // File.getCanonicalPath() removes any symlinks in the path which prevents
            // us from finding the correct path below.
            path = videoFile.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException(
                    "Failed to resolve canonical path for " + videoFile);
        }

        // Check we have a mapping and find the best one
        Set<Map.Entry<String, File>> roots = strategy.roots.entrySet();
        Map.Entry<String, File> bestRoot = null;
        for (Map.Entry<String, File> root : roots) {
            final String rootPath = root.getValue().getPath();
            // The longest matching root wins. With roots "/data/x" and "/data/x/out" and the file
            // "/data/x/out/v.mp4", the second root is chosen.
            if (RootPathStrategy.belongsToRoot(path, rootPath) && (bestRoot == null
                    || rootPath.length() > bestRoot.getValue().getPath().length())) {
                bestRoot = root;
            }
        }

        // If no root contains the file, onCreate throws and the activity fails to start.
        if (bestRoot == null) {
            throw new IllegalArgumentException(
                    "Failed to find configured root that contains " + path);
        }

        // Use path after root mapping
        String rootPath = bestRoot.getValue().getPath();
        // Cuts off the root and the separator after it. Root "/data/x/out" with path
        // "/data/x/out/v.mp4" gives "v.mp4"; a root that already ends in "/" needs no extra
        // character removed.
        String relativePath = rootPath.endsWith("/") ? path.substring(rootPath.length())
                : path.substring(rootPath.length() + 1);

        // Encode components for Uri
        String key = bestRoot.getKey();
        String encodedKey = Uri.encode(key);
        // The key is fully encoded, while the relative path keeps "/" unescaped so its folders
        // survive; for example, "my clip/v 1.mp4" becomes "my%20clip/v%201.mp4".
        String encodedPath = Uri.encode(relativePath, "/");

        // Generate real path
        var filePath = encodedKey + '/' + encodedPath;
        var builder = new Uri.Builder();
        builder = builder.scheme("content");
        builder = builder.authority(strategy.authority);
        builder = builder.encodedPath(filePath);
        final var uriForFile = builder.build();
        // Share intent
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");

        // The text names this app's package, so the store link in it points at this app.
        intent.putExtra(Intent.EXTRA_TEXT
                , "Make your own video using https://play.google.com/store/apps/details?id=" + getPackageName());

        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        // Lets the receiving app read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // All three share buttons use the same intent object; the index tells
        // ShareAppClickListener which button it serves.
        shareAll.setOnClickListener(new ShareAppClickListener(this, intent, 0));
        shareFacebook.setOnClickListener(new ShareAppClickListener(this, intent, 1));

        shareWhatsapp.setOnClickListener(new ShareAppClickListener(this, intent, 2));
        // The copy-link button gets the content Uri itself, not the intent.
        shareLink.setOnClickListener(new ActionClickListener(this, 1, uriForFile));

        findViewById(R.id.img_back).setOnClickListener(new NavClickListener(4, this));
        var tempVideoDir = AppStorage.tempVideoDir;
        if (tempVideoDir.exists() && tempVideoDir.listFiles() != null) {
            // Each temp file gets its own thread running PostedStep(8).
            for (var tempFile : tempVideoDir.listFiles()) {
                var thread = new Thread(new PostedStep(8, tempFile));
                thread.start();
            }
        }
        // Falls back to the activity when there is no application context.
        Context ctx = getApplicationContext();
        if (ctx == null) {
            ctx = this;
        }
        ReviewManager manager = new ReviewManager(ctx);
        reviewManager = new DispatchHolder(manager);
        var request = reviewManager.requestReviewFlow();
        // The review flow finishes asynchronously; ActivityCallback(1, this) handles the result
        // when it completes.
        request.addOnCompleteListener(new ActivityCallback(1, this));
        ConsentManager infoHolder = ConsentManager.getInstance(getApplicationContext());
        var consentChecker = infoHolder.consentChecker;
        var consentObtained = consentChecker.canRequestAds();
        // Follows the same ad-loading pattern as ProgressActivity. The label lets the background
        // branch skip the direct loadAd call.
        adLoad:
        if (consentObtained) {
            var str = getString(R.string.ads_unit_id);
            var adloader = new AdLoaderBuilder(this, str);

            adloader.forNativeAd(new ScreenCallback(19, this));
            adloader.withAdListener(new AdVisibilityListener(5, this));

            var adloader3 = adloader.build();
            var req = new RequestOptionsBuilder();
            req.testDevices.add("YOUR_TEST_DEVICE_ID");
            var request1 = new RequestOptions(req);
            Context ctx1 = adloader3.context;
            ConfigKeys.initialize(ctx1);
            var isEnabled = (Boolean) FeatureSwitches.backgroundLoading.get();
            if (isEnabled) {
                var adKey = ConfigKeys.backgroundLoadKey;
                var isEnabled1 = (Boolean) FlagRegistry.instance.flags.get(adKey);
                if (isEnabled1) {
                    // Load the ad on a background thread instead of directly
                    TaskExecutors.background.execute(new StepRunnable(adloader3, request1, 12, false));
                    break adLoad;
                }
            }
            try {
                var request2 = RequestParcelFactory.create(ctx1, request1);

                var adloader4 = adloader3.adService;
                adloader4.loadAd(request2);
            } catch (RemoteException e) {
                Logger.logError();
            }
        } else {
            // Without consent, only the banner container is hidden.
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        // All temp cleanup shares one try, so the first exception stops the remaining steps; the
        // exception is printed, not rethrown.
        try {
            File selectedImageDir = new File(AppStorage.cacheDir, ".SelectedImage");
            if (selectedImageDir.exists()) {
                // Only direct children of .SelectedImage are deleted; a non-empty subfolder stays,
                // because File.delete removes only empty directories.
                File[] files = selectedImageDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
            }

            File cacheDir = AppStorage.cacheDir;
            // Temp Dir
            File imageTemp = new File(cacheDir, "single_temp.png");
            File bitmapTemp = new File(cacheDir, "bitmap_temp.png");
            File overlayTemp = new File(cacheDir, "overlay.png");
            if (imageTemp.exists()) {
                deleteRecursively(imageTemp);
            }
            if (bitmapTemp.exists()) {
                deleteRecursively(bitmapTemp);
            }
            if (overlayTemp.exists()) {
                deleteRecursively(overlayTemp);
            }

            // Temp videos directory
            File tmpVideosDir = new File(cacheDir, ".Tempvideos");
            // .Tempvideos is created when absent, otherwise emptied of its direct children.
            if (!tmpVideosDir.exists()) {
                tmpVideosDir.mkdirs();
            } else {
                if (tmpVideosDir.isDirectory()) {
                    var children = tmpVideosDir.list();
                    // list returns null on an I/O error, which counts as no children here.
                    var length = children != null ? children.length : 0;
                    if (length > 0) {
                        int index = 0;
                        while (index < children.length) {
                            var child = children[index];
                            new File(tmpVideosDir, child).delete();
                            index += 1;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onBackPressed() {
        // With the player in full screen, back only leaves full screen.
        if (JZVideoPlayerManager.getCurrentJzvd() != null &&
                JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
            videoPlayer.tinyBackImageView.performClick();
        } else if (fromBackPressed) {
            finish();
        } else {
            startActivity(new Intent(ShareVideoActivity.this, StartActivity.class));
            // finishAffinity finishes this activity and those below it in the task with the same
            // affinity, leaving the newly started StartActivity.
            finishAffinity();
            finish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releases every player, so playback stops whenever the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Deletes children depth-first before their parent, because File.delete only removes empty
     * directories. When listFiles returns null, only the delete on the entry itself is tried.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();    // delete child file or empty directory
    }

}

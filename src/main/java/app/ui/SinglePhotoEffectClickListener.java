/*
 * Handles every button on the single-photo effect screen through one listener type, chosen by an
 * action code set at construction. Most codes hide the other panels and either show one panel or
 * open another screen through the activity's result launcher. Code 8 exports: it may start an ad
 * load, snapshots the overlay scaled to the output video size, writes it and the photo as PNGs in
 * the cache, builds a concat list that repeats the chosen track, and hands an ffmpeg command to
 * PhotoEffectCallbacks. The activity's fields are the state every case reads and writes.
 */
package app.ui;

import Jni.FFmpegCmd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bravavio.R;
import com.bravavio.activity.MusicSelectActivity;
import com.bravavio.activity.PhotoEditActivity;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.TextStickerActivity;
import com.bravavio.utils.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import app.adapter.ThumbAdapter;
import app.adrequest.AdRequestBuilder;
import app.adrequest.AdRequestData;
import app.adrequest.AdRequestParcel;
import app.adrequest.FlagRegistry;
import app.ads.AdLoader;
import app.ads.AdLoaderBuilder;
import app.support.AnimationHost;
import app.support.StepRunnable;
import app.ads.ConsentManager;
import app.di.ConfigFlags;
import app.di.ConfigKeys;
import app.holder.DispatchHolder;
import app.media.AppStorage;
import app.media.StickerRegistry;
import app.tasks.Logger;
import app.tasks.TaskExecutors;
import zendabex.StickerViewTag;
import permissions.Permissions;

public final class SinglePhotoEffectClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 8 each have a case; any other value opens the photo edit screen when a network is
     * present.
     */
    public final int action;
    public final SinglePhotoEffectActivity activity;

    public SinglePhotoEffectClickListener(SinglePhotoEffectActivity singlePhotoEffectActivity, int action) {
        this.action = action;
        this.activity = singlePhotoEffectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Codes 0, 1 and 5 each hide the controls and then show one panel: effects, adjust or
            // options.
            case 0: {
                SinglePhotoEffectActivity activity = this.activity;
                activity.hideControls();
                activity.effectsLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                SinglePhotoEffectActivity activity = this.activity;
                activity.hideControls();
                activity.adjustLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                SinglePhotoEffectActivity activity = this.activity;
                // Theme playback, the music player and the music are all stopped before leaving
                // for track selection.
                activity.themeRunnable.pauseMedia();
                MediaPlayer mediaPlayer = activity.musicPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                activity.pauseMusic();
                activity.hideControls();
                // From platform level 33 reading audio needs READ_MEDIA_AUDIO;
                // PermissionResultAction with code 0 opens the same music screen once granted, so
                // both paths end in resultLauncher.
                if (Build.VERSION.SDK_INT >= 33) {
                    Permissions.check(activity, new String[]{"android.permission.READ_MEDIA_AUDIO"}, null, new PermissionResultAction(this, 0));
                    break;
                } else {
                    activity.resultLauncher.launch(new Intent(activity, MusicSelectActivity.class));
                    break;
                }
            }
            case 3: {
                SinglePhotoEffectActivity activity = this.activity;
                activity.hideControls();
                activity.themeRunnable.pauseMedia();
                activity.effectsLayout.setVisibility(View.VISIBLE);
                activity.popupLayout.setVisibility(View.VISIBLE);
                // A fresh ThumbAdapter is built on each tap, and its callback is set before this
                // click returns, so it is in place before any item can be tapped.
                ThumbAdapter thumbAdapter = new ThumbAdapter(StickerRegistry.context, activity);
                activity.themeAdapter = thumbAdapter;
                activity.layoutRecycler.setAdapter(thumbAdapter);
                activity.themeAdapter.callback = new PhotoEffectCallbacks(activity);
                break;
            }
            case 4: {
                SinglePhotoEffectActivity activity = this.activity;
                activity.hideControls();
                activity.themeRunnable.pauseMedia();
                activity.effectsLayout.setVisibility(View.VISIBLE);
                // The text sticker screen opens through the same result launcher as music
                // selection, so its result returns to that launcher's callback.
                activity.resultLauncher.launch(new Intent(activity, TextStickerActivity.class));
                break;
            }
            case 5: {
                SinglePhotoEffectActivity activity = this.activity;
                activity.hideControls();
                activity.optionsLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                AnimationHost animationHost = this.activity.themeRunnable;
                // Acts as a play and pause toggle driven by the host's enabled flag.
                if (animationHost.enabled) {
                    animationHost.resumeMedia();
                    break;
                } else {
                    animationHost.pauseMedia();
                    break;
                }
            }
            case 7:
                // Back is passed to the activity so its own back handling runs.
                this.activity.onBackPressed();
                break;
            case 8: {
                SinglePhotoEffectActivity activity = this.activity;
                ConsentManager contentInfoHolder = ConsentManager.getInstance(activity.getApplicationContext());
                // Ads load only when DispatchHolder.FALSE_TEXT reads true, ignoring case, and
                // consent allows ad requests; otherwise the progress view is hidden and export
                // goes on without an ad.
                boolean adsEnabled = DispatchHolder.FALSE_TEXT.equalsIgnoreCase("true");
                if (adsEnabled && contentInfoHolder.consentChecker.canRequestAds()) {
                    activity.loadingDialog.findViewById(R.id.processView).setVisibility(View.VISIBLE);
                    AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(activity, activity.getString(R.string.effects_interstitial_ad_unit_id));
                    adLoaderBuilder.forNativeAd(new PhotoEffectCallbacks(activity));
                    adLoaderBuilder.withAdListener(new ActivityVisibilityCallback(activity, 0));
                    AdLoader adLoader = adLoaderBuilder.build();
                    AdRequestBuilder requestBuilder = new AdRequestBuilder();
                    requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    AdRequestData adRequest = new AdRequestData(requestBuilder);
                    Context adContext = adLoader.context;
                    // Config keys are initialized with the loader's context before the flags below
                    // are read.
                    ConfigKeys.initialize(adContext);
                    // Load in the background when both flags allow it, otherwise load directly
                    if ((Boolean) ConfigFlags.backgroundLoading.value()
                            && (Boolean) FlagRegistry.instance.reader.get(ConfigKeys.backgroundLoadKey)) {
                        TaskExecutors.background.execute(new StepRunnable(adLoader, adRequest, 12, false));
                    } else {
                        try {
                            // A RemoteException from the direct call is only logged, and export
                            // continues.
                            adLoader.service.loadAd(AdRequestParcel.create(adContext, adRequest));
                        } catch (RemoteException e) {
                            Logger.logError();
                        }
                    }
                } else {
                    activity.loadingDialog.findViewById(R.id.processView).setVisibility(View.GONE);
                }
                // Sticker handles are hidden before the snapshot so they are not drawn into the
                // exported image.
                for (int index = 0; index < StickerRegistry.stickers.size(); index++) {
                    ((StickerViewTag) StickerRegistry.stickers.get(index)).sticker.hideHandles();
                }
                activity.themeRunnable.pauseMedia();
                MediaPlayer mediaPlayer = activity.musicPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                activity.pauseMusic();
                View overlay = activity.overlayLayout;
                // Setting match-parent params does not remeasure the view at once; the bitmap uses
                // the current measured size, and a zero width or height makes createBitmap throw.
                overlay.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                Bitmap snapshot = Bitmap.createBitmap(overlay.getMeasuredWidth(), overlay.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                overlay.draw(new Canvas(snapshot));
                int outputWidth = MyApplication.videoWidth;
                int outputHeight = MyApplication.videoHeight;
                float targetWidth = outputWidth;
                // Scale the snapshot to cover the output size and center it
                float scale = Math.max(targetWidth / snapshot.getWidth(), ((float) outputHeight) / snapshot.getHeight());
                // For a 720 by 1280 output and a 1080 by 1080 snapshot, scale is max(0.667, 1.185)
                // = 1.185, giving a 1280 by 1280 image at left -280 and top 0, so the sides are
                // cropped and no bars appear.
                float width = snapshot.getWidth() * scale;
                float height = snapshot.getHeight() * scale;
                float left = (targetWidth - width) / 2.0f;
                float top = (outputHeight - height) / 2.0f;
                RectF rectF = new RectF(left, top, width + left, height + top);
                // The fitted bitmap keeps the snapshot's config and becomes themeThumb, which is
                // written below as bitmap_temp.png.
                Bitmap fitted = Bitmap.createBitmap(outputWidth, outputHeight, snapshot.getConfig());
                new Canvas(fitted).drawBitmap(snapshot, null, rectF, null);
                activity.themeThumb = fitted;
                // The photo is stretched to exactly the output size without keeping its aspect
                // ratio; processedImagePath is set only if writing single_temp.png succeeds, and a
                // failed write is only printed.
                if (activity.photoBitmap != null) {
                    Bitmap scaledPhoto = Bitmap.createScaledBitmap(activity.photoBitmap, outputWidth, outputHeight, false);
                    File photoFile = new File(AppStorage.cacheDir, "single_temp.png");
                    try {
                        if (photoFile.exists()) {
                            photoFile.delete();
                        }
                        FileOutputStream photoStream = new FileOutputStream(photoFile);
                        scaledPhoto.compress(Bitmap.CompressFormat.PNG, 100, photoStream);
                        photoStream.close();
                        activity.processedImagePath = photoFile.getAbsolutePath();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Bitmap bitmap = activity.themeThumb;
                File thumbFile = new File(AppStorage.cacheDir, "bitmap_temp.png");
                try {
                    // Write failures for the theme image are only printed, so export goes on even
                    // without bitmap_temp.png.
                    if (thumbFile.exists()) {
                        thumbFile.delete();
                    }
                    FileOutputStream thumbStream = new FileOutputStream(thumbFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, thumbStream);
                    thumbStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (activity.themeThumb != null) {
                    activity.themeLoader.requestUpdate();
                    activity.loadingDialog.show();
                    // processedDir names the concat list in tempDir and themesDir the joined audio
                    // in cacheDir; both are deleted so the list starts empty and the output is
                    // written fresh.
                    activity.processedDir = new File(AppStorage.tempDir, "audio.txt");
                    activity.themesDir = new File(AppStorage.cacheDir, "audio.mp3");
                    activity.themesDir.delete();
                    activity.processedDir.delete();
                    String.valueOf(10);
                    int count = 0;
                    // Repeat the track in the concat list until it covers the required length
                    while (true) {
                        // Each pass appends one line naming the selected track to the same
                        // audio.txt that processedDir points to.
                        String line = "file '" + activity.app.selectedMusic.path + "'";
                        File listDir = AppStorage.tempDir;
                        // The directory must exist before FileWriter can open the file; a failed
                        // write is only printed.
                        if (!listDir.exists()) {
                            listDir.mkdirs();
                        }
                        File listFile = new File(listDir, "audio.txt");
                        if (!listFile.exists()) {
                            try {
                                listFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(listFile, true));
                            bufferedWriter.append(line);
                            bufferedWriter.newLine();
                            bufferedWriter.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String.valueOf(count);
                        // count + 1 copies are listed now; a track of unknown (zero) length is
                        // listed once.
                        if (activity.app.selectedMusic.duration <= 0 || activity.app.selectedMusic.duration * (long) (count + 1) >= 10000.0f) {
                            String.valueOf(10);
                            new FFmpegCmd(30000.0F);
                            // The concat demuxer joins the listed copies into themesDir without
                            // re-encoding, and -safe 0 lets each line hold an absolute path;
                            // PhotoEffectCallbacks receives the result, and the return ends the
                            // click handler here.
                            FFmpegCmd.exec(new String[]{"ffmpeg", "-f", "concat", "-safe", "0", "-i", activity.processedDir.getAbsolutePath(), "-c", "copy", "-preset", "ultrafast", "-ac", "2", activity.themesDir.getAbsolutePath()}, new PhotoEffectCallbacks(activity));
                            return;
                        }
                        count++;
                    }
                }
                break;
            }
            default: {
                SinglePhotoEffectActivity activity = this.activity;
                // A non-null active network counts as a connection; with none, only a toast is
                // shown.
                if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                    activity.themeRunnable.pauseMedia();
                    activity.resultLauncher.launch(new Intent(activity, PhotoEditActivity.class));
                } else {
                    Toast.makeText(activity, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}

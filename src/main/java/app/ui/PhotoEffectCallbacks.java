/*
 * Collects several callbacks for one SinglePhotoEffectActivity: picking a sticker image, results
 * returned by other screens, the end of a step that builds the render command, and a loaded native
 * ad. Both sticker paths inflate a sticker view into the activity's container, tag it with the
 * shared StickerRegistry list's size, and then add it to that list. onFinish fills in
 * MediaUtils.framePattern, lastSelection and the ffmpeg argument array on the activity before
 * posting the next step to the UI thread. onProgress and onHide do nothing.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravavio.R;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.TextStickerActivity;
import com.bravavio.nativead.TemplateView;
import com.bravavio.stickerdata.ClgSingleFingerView;
import com.bravavio.utils.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.adapter.ItemSelectCallback;
import app.ads.NativeAdStyles;
import app.media.AppStorage;
import app.media.MediaUtils;
import app.media.StickerRegistry;
import app.model.ThemeItem;
import common.PostedStep;
import progress.ProgressHandler;
import zendabex.StickerIdHolder;
import zendabex.StickerViewTag;
import app.di.Cb;
import com.google.android.gms.ads.nativead.OnNativeAdLoadedListener;

public final class PhotoEffectCallbacks implements ActivityResultCallback, ItemSelectCallback, OnNativeAdLoadedListener, ProgressHandler {

    public final SinglePhotoEffectActivity activity;

    public PhotoEffectCallbacks(SinglePhotoEffectActivity activity) {
        this.activity = activity;
    }

    // Adds the selected resource image as a new sticker view.
    @Override
    public void accept(Integer imgId) {
        SinglePhotoEffectActivity activity = this.activity;
        Bitmap decodedStickerBitmap = BitmapFactory.decodeResource(activity.getResources(), imgId.intValue());
        // Playback is paused, and the music player of themeRunnable's target is stopped and
        // prepared again before the sticker is added.
        activity.themeRunnable.pauseMedia();
        SinglePhotoEffectActivity callerActivity = (SinglePhotoEffectActivity) activity.themeRunnable.target;
        if (callerActivity.musicPlayer != null) {
            callerActivity.musicPlayer.stop();
        }
        callerActivity.prepareMusic();
        // the inflated sticker view is appended as the container's last child
        ViewGroup addViewGroup = (FrameLayout) activity.inflater.inflate(R.layout.addview, activity.container);
        activity.textStickerView = (ClgSingleFingerView) addViewGroup.getChildAt(addViewGroup.getChildCount() - 1);
        // The id is the list size before the add, so it equals the new entry's index; with two
        // stickers already registered, the new one gets 2 and the list grows to 3.
        StickerIdHolder cVGlobalFunctions = new StickerIdHolder(StickerRegistry.stickers.size());
        activity.textStickerView.setTag(cVGlobalFunctions);
        StickerRegistry.stickers.add(new StickerViewTag(activity.textStickerView, StickerRegistry.stickers.size()));
        StickerRegistry.stickers.size();
        activity.textStickerView.setDrawable(new BitmapDrawable(activity.getResources(), decodedStickerBitmap));
        activity.textStickerView.showHandles();
        // Every registered sticker's handles are hidden, the new one's too; touching a sticker shows
        // its handles again.
        for (int i = 0; i < StickerRegistry.stickers.size(); i++) {
            StickerViewTag stickerItem = (StickerViewTag) StickerRegistry.stickers.get(i);
            stickerItem.sticker.hideHandles();
        }
    }

    @Override
    public void onProgress(float progress) {}

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        int resultCode = activityResult.getResultCode();
        SinglePhotoEffectActivity activity = this.activity;
        // Result codes are handled as 101 for a music choice, 5555 for a finished text sticker and
        // 100 for a theme choice; any other code is ignored. Codes 101 and 100 also need an Intent
        // carrying a "result" extra.
        if (resultCode == 101 && data != null && data.hasExtra("result")) {
            boolean musicChanged = data.getBooleanExtra("result", false);
            // The boolean extra falls back to false when it can't be read as a boolean.
            activity.app.musicChanged = musicChanged;
            String audioPath = activity.app.selectedMusic.path;
            activity.prepareMusic();
            activity.hideControls();
        } else if (resultCode == 5555) {
            activity.hideControls();
            ViewGroup addViewGroup = (FrameLayout) activity.inflater.inflate(R.layout.addview, activity.container);
            activity.imageStickerView = (ClgSingleFingerView) addViewGroup.getChildAt(addViewGroup.getChildCount() - 1);
            StickerIdHolder cVGlobalFunctions = new StickerIdHolder(StickerRegistry.stickers.size());
            activity.imageStickerView.setTag(cVGlobalFunctions);
            StickerRegistry.stickers.add(new StickerViewTag(activity.imageStickerView, StickerRegistry.stickers.size()));
            StickerRegistry.stickers.size();
            // The bitmap comes from a static field on TextStickerActivity, so it must be set there
            // before this result arrives.
            activity.imageStickerView.setDrawable(new BitmapDrawable(activity.getResources(), TextStickerActivity.resultBitmap));
            activity.imageStickerView.showHandles();
            for (int i = 0; i < StickerRegistry.stickers.size(); i++) {
                StickerViewTag stickerItem = (StickerViewTag) StickerRegistry.stickers.get(i);
                stickerItem.sticker.hideHandles();
            }
        } else if (resultCode == 100 && data != null && data.hasExtra("result")) {
            activity.hideControls();
            // Themes are reloaded before matching, so the index found refers to the current list.
            activity.loadThemes();
            String selectedThemeName = data.getStringExtra("result").toLowerCase();
            for (int i = 0; i < activity.themes.size(); i++) {
                // Every matching entry is loaded in turn, so with duplicate names the last match
                // stays selected.
                if (((ThemeItem) activity.themes.get(i)).name.equalsIgnoreCase(selectedThemeName)) {
                    activity.selectedTheme = i;
                    activity.loadThemeThumbnails();
                    activity.loadTheme(i);
                    activity.themeRunnable.resumeMedia();
                }
            }
        }
    }

    @Override
    public void onHide() {
    }

    // Builds the ffmpeg command that overlays the theme frames on the photo.
    @Override
    public void onFinish() {
        SinglePhotoEffectActivity activity = this.activity;
        new File(activity.app.selectedMusic.path);
        // Frame files are numbered inside the theme's folder under Theme_Zip, and the %d pattern
        // makes ffmpeg read them as an image sequence.
        MediaUtils.framePattern = new StringBuilder().append(activity.getFilesDir()).append("/Theme_Zip/").append(MyApplication.themeName)
                .append("/%d.png").toString();
        File mediaStorageDir = new File(AppStorage.cacheDir, ".lastvideos");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // Renders go into the hidden .lastvideos cache folder, which SaveCompleteRunnable empties
        // after an export.
        activity.lastSelection = new File(mediaStorageDir,
                "PhotoEffectAnimation" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())
                        + ".mp4").getAbsolutePath();
        // The inputs are the looped photo, the frame sequence looped at 20 frames per second, and
        // themesDir. The frames are overlaid on the photo, the audio is taken from the third input
        // with "2:a", output stops after 30 seconds, and -y overwrites an existing file.
        activity.themeNames = new String[]{"ffmpeg", "-loop", "1", "-i", activity.processedImagePath, "-loop", "1",
                "-framerate", "20", "-i", MediaUtils.framePattern, "-i", activity.themesDir.getAbsolutePath(), "-filter_complex",
                "overlay=shortest=1[final_video]", "-y", "-map", "[final_video]", "-map", "2:a", "-t", "30",
                "-preset", "ultrafast", activity.lastSelection};
        // Posted only after lastSelection and the argument array are set.
        activity.runOnUiThread(new PostedStep(9, this));
    }

    @Override
    public void onNativeAdLoaded(Cb nativeAd) {
        SinglePhotoEffectActivity activity = this.activity;
        // A destroyed activity can't show the ad, so the ad is destroyed instead of kept.
        if (activity.isDestroyed()) {
            nativeAd.destroy();
        } else {
            activity.nativeAd = nativeAd;
            NativeAdStyles styles = new NativeAdStyles();
            // The ad is shown in a template inside loadingDialog, which takes the place of the js
            // view there.
            TemplateView template = (TemplateView) activity.loadingDialog.findViewById(R.id.my_template);
            template.setVisibility(View.VISIBLE);
            activity.loadingDialog.findViewById(R.id.js).setVisibility(View.GONE);
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
        }
    }

}

/*
 * Runs on the IntentService worker thread, one intent at a time. Each run copies the selected
 * photos, clears the app's frame list and blends each next photo over the current one, reusing one
 * video-sized bitmap and canvas for every frame. The static flags tell other screens whether a
 * render is running and whether it finished; before each frame stopped() checks the stop flags and
 * the theme and can end the run early. Per-frame progress goes to the progress screen, when one is
 * registered, on its UI thread.
 */
package com.bravavio.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.media.AppStorage;
import app.media.MediaUtils;
import app.model.PhotoEntry;
import app.ui.ProgressUpdater;

import com.bravavio.activity.ProgressActivity;
import com.bravavio.utils.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Renders the slideshow frames of the selected theme: for each pair of consecutive photos,
 * FRAMES_PER_PAIR frames of the theme's transition (Shine: a cross-fade) at exactly
 * videoWidth x videoHeight, written to tempDir/theme and appended in order to app.framePaths.
 * A run stops between frames on stopService, a changed selection, the exit flags or a theme switch.
 */
public class ImageCreatorService extends IntentService {
    /**
     * E.g. 4 photos give 3 pairs and 90 frames.
     */
    public static final int FRAMES_PER_PAIR = 30;
    // every frame of the current selection and theme is written and listed
    public static volatile boolean isImageComplete;
    // a render is going on
    public static volatile boolean isRunning;
    /**
     * Set by onDestroy so a render in progress sees the service ending at its next frame check.
     */
    private volatile boolean destroyed;

    public ImageCreatorService() {
        super(ImageCreatorService.class.getName());
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        MyApplication app = MyApplication.instance;
        String theme = intent.getStringExtra("selected_theme");
        isImageComplete = false;
        isRunning = true;
        MyApplication.isStopped = false;
        app.isCancelled = false;
        // A copy, so changes to the selection during the run do not alter the photos being
        // rendered; such a change is seen through imagesChanged.
        ArrayList<PhotoEntry> photos = new ArrayList<>(MyApplication.selectedImages);
        app.framePaths.clear();
        File dir = new File(AppStorage.tempDir, theme);
        dir.mkdirs();
        // Fewer than two photos give 0 frames: the loop does not run and the run is marked
        // complete at once.
        int total = Math.max(0, photos.size() - 1) * FRAMES_PER_PAIR;
        Bitmap from = photos.isEmpty() ? null : load(photos.get(0));
        Bitmap frame = Bitmap.createBitmap(MyApplication.videoWidth, MyApplication.videoHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i + 1 < photos.size(); i++) {
            Bitmap to = load(photos.get(i + 1));
            for (int t = 0; t < FRAMES_PER_PAIR; t++) {
                if (stopped(app, theme)) {
                    isRunning = false;
                    return;
                }
                canvas.drawBitmap(from, 0f, 0f, null);
                // Alpha grows from 0 on the first frame to 255 on the last; t 15 gives
                // round(131.9) = 132.
                paint.setAlpha(Math.round(255f * t / (FRAMES_PER_PAIR - 1)));
                canvas.drawBitmap(to, 0f, 0f, paint);
                // k numbers frames across the whole run, so pair 1 frame 1 is k 31, file
                // frame00031.jpg.
                int k = i * FRAMES_PER_PAIR + t;
                File file = new File(dir, String.format("frame%05d.jpg", k));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (Exception e) {
                    // A failed write is only printed; the path is still added to the list below.
                    e.printStackTrace();
                }
                app.framePaths.add(file.getAbsolutePath());
                ProgressActivity progress = app.progressListener;
                if (progress != null) {
                    // E.g. with 3 photos total is 60, so k 29 reports 50 percent and the last
                    // frame 100.
                    progress.runOnUiThread(new ProgressUpdater(progress, (k + 1) * 100 / total, 0));
                }
            }
            // The photo faded to becomes the start of the next pair, so each photo is decoded
            // once.
            from = to;
        }
        isImageComplete = true;
        isRunning = false;
    }

    private boolean stopped(MyApplication app, String theme) {
        // Also true when the saved theme no longer matches the one this run was started for.
        return destroyed || MyApplication.imagesChanged || MyApplication.isStopped || app.isCancelled
                || !theme.equals(app.getSelectedTheme());
    }

    // the photo scaled and cropped to the video size
    private static Bitmap load(PhotoEntry photo) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the photo's size, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.imagePath, options);
        // Sample size is the smaller whole ratio of photo to video size, at least 1; e.g. 4000 by
        // 3000 against 720 gives min(5, 4) = 4, while a smaller photo gives 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / MyApplication.videoWidth,
                options.outHeight / MyApplication.videoHeight));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(photo.imagePath, options);
        return MediaUtils.scaleToFill(bitmap, MyApplication.videoWidth, MyApplication.videoHeight);
    }
}

package com.bravavio.service;

import Jni.FFmpegCmd;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.holder.DispatchHolder;
import app.media.AppStorage;
import app.media.MediaUtils;

import app.ui.ProgressUpdater;

import com.bravavio.activity.ProgressActivity;
import com.bravavio.activity.StartActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.utils.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreateVideoService extends IntentService {

    public static final int startIndex;
    public MyApplication app;
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    public float totalDuration;
    public File audioListFile;

    static {
        startIndex = 0;
    }

    public CreateVideoService() {
        super(CreateVideoService.class.getName());
    }

    public final void showCompletionNotification(final String str) {
        StartActivity.adsEnabled = Boolean.TRUE;
        Intent intent = new Intent(this, VideoEffectActivity.class);
        intent.putExtra("path", str);
        // FLAG_IMMUTABLE is needed for PendingIntents on newer Android versions. The path extra
        // tells VideoEffectActivity which video to open; FLAG_UPDATE_CURRENT puts this video's
        // path into a PendingIntent left from an earlier video.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Resources resources = getResources();
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentIntent(activity).setSmallIcon(2131689472).setLargeIcon(BitmapFactory.decodeResource(resources, 2131689473)).setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle(getResources().getString(2131886120)).setContentText("Video Created");
        Notification build = builder.build();
        // Setting defaults with -1 turns on every default, which covers sound, vibration and
        // lights.
        build.defaults |= -1;
        
        try {
            this.notificationManager.notify(1001, build);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /** FFmpeg failed: the notification and the progress screen say so, and the service ends. */
    public final void onEncodeFailed() {
        notificationBuilder.setContentText("Video creation failed").setProgress(0, 0, false);
        notificationManager.notify(1001, notificationBuilder.build());
        ProgressActivity progressActivity = app.progressListener;
        if (progressActivity != null) {
            progressActivity.runOnUiThread(new ProgressUpdater(progressActivity, 0, 2));
        }
        app.isProcessing = false;
        ImageCreatorService.isRunning = false;
        stopSelf();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        this.app = MyApplication.instance;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setContentTitle("Creating Video").setContentText("Making in progress").setSmallIcon(2131231127);
        // The frames span one photo gap per pair: 10 images at 3.0 s give 27.0 s. It is also used
        // as the -t limit, so the audio is cut to this length.
        this.totalDuration = app.secondsPerImage * (app.selectedImages.size() - 1);
        audioListFile = new File(AppStorage.tempDir, "audio.txt");
        new File(AppStorage.cacheDir, "audio.mp3").delete();
        // audio.txt is opened in append mode below. Deleting it first keeps lines from an earlier
        // run out of this list.
        this.audioListFile.delete();
        String.valueOf(totalDuration);
        // Repeat the music track in audio.txt until it covers the whole video; with no music
        // there is no audio.txt and the video-only command runs.
        int i = 0;
        while (app.selectedMusic != null) {
            String line = "file '" + app.selectedMusic.path + "'";
            File dir = AppStorage.tempDir;
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File audioFile = new File(dir, "audio.txt");
            if (!audioFile.exists()) {
                try {
                    audioFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(audioFile, true));
                bufferedWriter.append(line);
                bufferedWriter.newLine();
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Stops once the repeated track covers the video. duration is compared against
            // totalDuration * 1000, so it is taken in milliseconds. Example: 10 images at 3 s each
            // give 27 s, and a 12000 ms track gives lines for i = 0..3, four entries in all. A
            // track of unknown (zero) length is listed once.
            if (app.selectedMusic.duration <= 0 || totalDuration * 1000.0f <= app.selectedMusic.duration * i) {
                break;
            }
            i++;
        }
        // Wait until the image frames have been generated
        while (!ImageCreatorService.isImageComplete) {
        }
        // video.txt is also written in append mode, so it is cleared first. Each entry becomes one
        // concat input line in the order of framePaths.
        new File(AppStorage.tempDir, "video.txt").delete();
        for (int i2 = 0; i2 < app.framePaths.size(); i2++) {
            String format = String.format("file '%s'", new Object[]{app.framePaths.get(i2)});
            File file = AppStorage.tempDir;
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, "video.txt");
            if (!file2.exists()) {
                try {
                    file2.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file2, true));
                bufferedWriter.append(format);
                bufferedWriter.newLine();
                bufferedWriter.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }

        File file3 = AppStorage.tempVideoDir;

        if (!file3.exists()) {
            file3.mkdirs();
        }
        // The timestamp name with Locale.ENGLISH gives month abbreviations that are the same on
        // every device. Two renders started within the same second would share one file name.
        File file4 = new File(file3, "PhotoVideoEffect" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4");
        String absolutePath = file4.getAbsolutePath();
        MyApplication myApplication2 = this.app;
        String[] strArr;
        if (myApplication2.selectedMusic == null) {
            // The input rate 30 / secondsPerImage shows each listed image for 30 frames. Example:
            // 2.0 s per image gives -r 15, and the output is then resampled to 30 fps.
            strArr = new String[]{"ffmpeg", "-r", String.valueOf(30.0f / myApplication2.secondsPerImage), "-f", "concat", "-safe", "0", "-i", new File(AppStorage.tempDir, "video.txt").getAbsolutePath(), "-r", "30", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", absolutePath};
        } else if (myApplication2.frameResId != -1) {
            File file5 = AppStorage.frameFile;
            // The frame PNG is written only when no file exists yet. A file left from an earlier
            // run is reused as it is, whatever frameResId is now.
            if (!file5.exists()) {
                try {
                    Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), this.app.frameResId);
                    // The overlay is drawn at 0:0. It is scaled to the exact video size so that it
                    // covers the whole picture.
                    if (decodeResource.getWidth() != MyApplication.videoWidth || decodeResource.getHeight() != MyApplication.videoHeight) {
                        decodeResource = MediaUtils.scaleToFill(decodeResource, MyApplication.videoWidth, MyApplication.videoHeight);
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file5);
                    decodeResource.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    decodeResource.recycle();
                    System.gc();
                } catch (Exception e3) {
                    e3.printStackTrace();
                    e3.toString();
                }
            }
            // Three concat or image inputs are used here, and the frame is placed over the
            // slideshow by filter_complex. This branch keeps output -r at 30 / secondsPerImage
            // instead of a fixed 30.
            strArr = new String[]{"ffmpeg", "-r", String.valueOf(30.0f / this.app.secondsPerImage), "-f", "concat", "-safe", "0", "-i", new File(AppStorage.tempDir, "video.txt").getAbsolutePath(), "-i", AppStorage.frameFile.getAbsolutePath(), "-f", "concat", "-safe", "0", "-i", audioListFile.getAbsolutePath(), "-filter_complex", "overlay= 0:0", "-strict", "experimental", "-r", String.valueOf(30.0f / this.app.secondsPerImage), "-t", String.valueOf(this.totalDuration), "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac", "2", absolutePath};
        } else {
            strArr = new String[]{"ffmpeg", "-r", String.valueOf(30.0f / myApplication2.secondsPerImage), "-f", "concat", "-safe", "0", "-i", new File(AppStorage.tempDir, "video.txt").getAbsolutePath(), "-f", "concat", "-safe", "0", "-i", audioListFile.getAbsolutePath(), "-strict", "experimental", "-r", "30", "-t", String.valueOf(this.totalDuration), "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac", "2", absolutePath};
        }
        new FFmpegCmd(totalDuration);
        // DispatchHolder receives the output path, so it can act on the finished file.
        FFmpegCmd.exec(strArr, new DispatchHolder(this, absolutePath, 15, false));
        System.gc();
    }

}

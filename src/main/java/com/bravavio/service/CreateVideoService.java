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

import com.bravavio.R;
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

    public final void showCompletionNotification(final String path) {
        StartActivity.adsEnabled = Boolean.TRUE;
        Intent intent = new Intent(this, VideoEffectActivity.class);
        intent.putExtra("path", path);
        // FLAG_IMMUTABLE is needed for PendingIntents on newer Android versions. The path extra
        // tells VideoEffectActivity which video to open; FLAG_UPDATE_CURRENT puts this video's
        // path into a PendingIntent left from an earlier video.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Resources resources = getResources();
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentIntent(pendingIntent).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_large)).setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle(getResources().getString(R.string.app_name)).setContentText("Video Created");
        Notification notification = builder.build();
        // DEFAULT_ALL turns on every default, which covers sound, vibration and lights.
        notification.defaults |= Notification.DEFAULT_ALL;
        
        try {
            this.notificationManager.notify(1001, notification);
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
        notificationBuilder.setContentTitle("Creating Video").setContentText("Making in progress").setSmallIcon(R.drawable.slides_notification);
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
        for (int index = 0; index < app.framePaths.size(); index++) {
            String line = String.format("file '%s'", app.framePaths.get(index));
            File dir = AppStorage.tempDir;
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File videoListFile = new File(dir, "video.txt");
            if (!videoListFile.exists()) {
                try {
                    videoListFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(videoListFile, true));
                bufferedWriter.append(line);
                bufferedWriter.newLine();
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        File outputDir = AppStorage.tempVideoDir;

        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        // The timestamp name with Locale.ENGLISH gives month abbreviations that are the same on
        // every device. Two renders started within the same second would share one file name.
        File outputFile = new File(outputDir, "PhotoVideoEffect" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4");
        String outputPath = outputFile.getAbsolutePath();
        String[] command;
        if (app.selectedMusic == null) {
            // The input rate 30 / secondsPerImage shows each listed image for 30 frames. Example:
            // 2.0 s per image gives -r 15, and the output is then resampled to 30 fps.
            command = new String[]{"ffmpeg", "-r", String.valueOf(30.0f / app.secondsPerImage), "-f", "concat", "-safe", "0", "-i", new File(AppStorage.tempDir, "video.txt").getAbsolutePath(), "-r", "30", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", outputPath};
        } else if (app.frameResId != -1) {
            File frameFile = AppStorage.frameFile;
            // The frame PNG is written only when no file exists yet. A file left from an earlier
            // run is reused as it is, whatever frameResId is now.
            if (!frameFile.exists()) {
                try {
                    Bitmap frame = BitmapFactory.decodeResource(getResources(), this.app.frameResId);
                    // The overlay is drawn at 0:0. It is scaled to the exact video size so that it
                    // covers the whole picture.
                    if (frame.getWidth() != MyApplication.videoWidth || frame.getHeight() != MyApplication.videoHeight) {
                        frame = MediaUtils.scaleToFill(frame, MyApplication.videoWidth, MyApplication.videoHeight);
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(frameFile);
                    frame.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    frame.recycle();
                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                    e.toString();
                }
            }
            // Three concat or image inputs are used here, and the frame is placed over the
            // slideshow by filter_complex. This branch keeps output -r at 30 / secondsPerImage
            // instead of a fixed 30.
            command = new String[]{"ffmpeg", "-r", String.valueOf(30.0f / this.app.secondsPerImage), "-f", "concat", "-safe", "0", "-i", new File(AppStorage.tempDir, "video.txt").getAbsolutePath(), "-i", AppStorage.frameFile.getAbsolutePath(), "-f", "concat", "-safe", "0", "-i", audioListFile.getAbsolutePath(), "-filter_complex", "overlay= 0:0", "-strict", "experimental", "-r", String.valueOf(30.0f / this.app.secondsPerImage), "-t", String.valueOf(this.totalDuration), "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac", "2", outputPath};
        } else {
            command = new String[]{"ffmpeg", "-r", String.valueOf(30.0f / app.secondsPerImage), "-f", "concat", "-safe", "0", "-i", new File(AppStorage.tempDir, "video.txt").getAbsolutePath(), "-f", "concat", "-safe", "0", "-i", audioListFile.getAbsolutePath(), "-strict", "experimental", "-r", "30", "-t", String.valueOf(this.totalDuration), "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-ac", "2", outputPath};
        }
        new FFmpegCmd(totalDuration);
        // DispatchHolder receives the output path, so it can act on the finished file.
        FFmpegCmd.exec(command, new DispatchHolder(this, outputPath, 15, false));
        System.gc();
    }

}

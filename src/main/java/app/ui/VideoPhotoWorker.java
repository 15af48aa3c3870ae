/*
 * Background thread with two jobs chosen by kind. Kind 0 clears Glide's disk cache, which must not
 * run on the main thread. Other kinds copy the selected theme's raw audio into temp.mp3 under
 * AppStorage.tempAudioDir. They then prepare a MediaPlayer on that file with a
 * MediaPreparedListener holding a new AudioInfo, store the AudioInfo as the app's selected music,
 * and post a follow-up step to the UI thread.
 */
package app.ui;

import android.media.MediaPlayer;
import android.os.Looper;

import app.media.ThemeType;
import app.media.AppStorage;
import app.model.AudioInfo;
import common.PostedStep;
import cacheutil.Constants;

import com.bravavio.activity.VideoPhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class VideoPhotoWorker extends Thread {

    public final int kind;
    public final VideoPhotoActivity activity;

    public VideoPhotoWorker(VideoPhotoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(this.activity);
                char[] hexChars = Constants.HEX_DIGITS;
                // clearDiskCache does blocking disk work, so a call from the main thread is
                // rejected here before it starts.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                glide.clearDiskCache();
                return;
            default:
                ThemeType rawAudioSource = this.activity.app.selectedTheme;
                try {
                    File tempAudioDir = AppStorage.tempAudioDir;
                    // mkdirs has no effect when the directory already exists; an old temp.mp3 is
                    // deleted before the new copy is written.
                    tempAudioDir.mkdirs();
                    File file = new File(tempAudioDir, "temp.mp3");
                    if (file.exists()) {
                        AppStorage.deleteRecursively(file);
                    }
                    // try-with-resources closes both streams even when a read or write throws.
                    try (InputStream openRawResource = this.activity.getResources().openRawResource(rawAudioSource.getRawResId());
                            FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            // read returns -1 at end of stream; copying goes 1 KB at a time and
                            // stops on any non-positive count.
                            int read = openRawResource.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                    // The player is prepared synchronously on this thread; the resulting AudioInfo
                    // replaces the selected music, and musicChanged is cleared.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(file.getAbsolutePath());
                    mediaPlayer.setAudioStreamType(3);
                    AudioInfo audioInfo = new AudioInfo(0);
                    audioInfo.path = file.getAbsolutePath();
                    // Set before prepare(), which reports to it, so the track length is filled.
                    mediaPlayer.setOnPreparedListener(new MediaPreparedListener(1, audioInfo));
                    mediaPlayer.prepare();
                    this.activity.app.musicChanged = false;
                    this.activity.app.selectedMusic = audioInfo;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // View work from this thread has to go through runOnUiThread.
                this.activity.runOnUiThread(new PostedStep(15, this));
                return;
        }
    }
}

package app.runnable;

import android.app.Activity;
import android.net.Uri;

import com.bravavio.activity.MusicTrimActivity;
import com.bravavio.activity.ProgressActivity;
import com.bravavio.service.CreateVideoService;
import com.bravavio.utils.MyApplication;

import java.io.File;

import app.model.AudioInfo;
import app.ui.AudioTrimThread;

/**
 * Runs on the UI thread once a file is written. Kind 17: the trimmed song becomes the app's
 * selected music and the trim screen returns OK. Kind 23: the slideshow video is ready.
 */
public final class FileReadyRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final File file;

    public FileReadyRunnable(Object owner, int kind, File file) {
        this.owner = owner;
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final void run() {
        // For kind 23 owner is a CreateVideoService; for any other kind it must be an
        // AudioTrimThread, or the cast throws.
        if (this.kind == 23) {
            // the slideshow is encoded: the open progress screen shows it as saved
            ProgressActivity progress = ((CreateVideoService) this.owner).app.progressListener;
            // Null when no progress screen is listening; the video is then not reported here.
            if (progress != null) {
                progress.videoPath = this.file.getAbsolutePath();
                progress.showSavedResult();
            }
            return;
        }
        AudioTrimThread thread = (AudioTrimThread) this.owner;
        MusicTrimActivity activity = thread.activity;
        AudioInfo music = new AudioInfo(0);
        music.path = this.file.getAbsolutePath();
        music.uri = Uri.fromFile(this.file).toString();
        // The duration comes from the trim thread's length.
        music.duration = thread.length;
        // Set before finish, so the caller sees the trimmed track when it gets the result.
        MyApplication.instance.selectedMusic = music;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

package app.ui;

import android.media.MediaPlayer;

import com.bravavio.R;
import com.bravavio.activity.SinglePhotoEffectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.model.AudioInfo;

/**
 * Kind 1: the single photo editor has no music yet; copies the default theme song to the cache,
 * makes it the chosen music (with its length) and then starts the music and the theme preview.
 */
public final class LoadingThread extends Thread {
    public final int kind;
    public final Object owner;

    public LoadingThread(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs off the UI thread, because the copy and prepare() block; the UI work is posted back
        // at the end.
        SinglePhotoEffectActivity activity = (SinglePhotoEffectActivity) owner;
        try {
            File file = new File(activity.getCacheDir(), "default_song.mp3");
            try (InputStream in = activity.getResources().openRawResource(R.raw.shine);
                 FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            // The player is prepared only to learn the track length in ms, and is released right
            // after.
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            AudioInfo audio = new AudioInfo(0);
            audio.path = file.getAbsolutePath();
            audio.uri = file.getAbsolutePath();
            audio.duration = player.getDuration();
            player.release();
            activity.app.selectedMusic = audio;
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(() -> {
            activity.prepareMusic();
            activity.themeRunnable.resumeMedia();
        });
    }
}

package ui;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.bravavio.R;
import com.bravavio.activity.MusicTrimActivity;

/**
 * Kind 0: prepares the trim screen's player on the song, allows byte-range playback of the MP3,
 * and sets the seek bar to the song's length; a failure shows the play error.
 */
public final class FileLoadThread extends Thread {
    public final int kind;
    public final MusicTrimActivity activity;

    public FileLoadThread(int kind, MusicTrimActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(activity.musicFile.getAbsolutePath());
            // prepare() is synchronous, so this thread waits here until the file has been read.
            player.prepare();
            int duration = player.getDuration();
            // These fields are set from this worker thread; only the seek bar change goes through
            // the handler, because views belong to its thread.
            activity.mediaPlayer = player;
            activity.isLoading = true;
            activity.handler.post(() -> activity.progressSeekBar.setMax(duration));
        } catch (Exception e) {
            // Any failure, including a missing file, ends in the play error, and the player is not
            // stored.
            activity.handler.post(() -> activity.showErrorDialog(R.string.trim_play_error, e));
        }
    }
}

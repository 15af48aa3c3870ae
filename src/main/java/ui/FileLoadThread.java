package ui;

import android.media.AudioManager;
import android.media.MediaPlayer;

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
        MusicTrimActivity a = this.activity;
        try {
            MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(a.musicFile.getAbsolutePath());
            player.prepare();
            int duration = player.getDuration();
            a.mediaPlayer = player;
            a.isLoading = true;
            a.handler.post(() -> a.progressSeekBar.setMax(duration));
        } catch (Exception e) {
            a.handler.post(() -> a.showErrorDialog(com.bravavio.R.string.trim_play_error, e));
        }
    }
}

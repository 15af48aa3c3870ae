package app.ui;

import android.media.MediaPlayer;

import com.bravavio.activity.VideoEffectActivity;

import app.model.AudioInfo;

/**
 * Kinds 0 and 1 only measure an audio file's length; other kinds set up the muted video preview.
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    private final int kind;
    private final Object target;

    public MediaPreparedListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                ((AudioInfo) target).duration = mediaPlayer.getDuration();
                // The player is stopped right after reading the duration, since it is only used to
                // measure.
                mediaPlayer.stop();
                return;

            case 1:
                MediaPlayer mediaPlayer2 = mediaPlayer;
                ((AudioInfo) target).duration = mediaPlayer2.getDuration();
                mediaPlayer2.stop();
                // This player only measures the song (VideoPhotoWorker); the preview plays it with
                // its own.
                mediaPlayer2.release();
                return;

            default:
                MediaPlayer mediaPlayer3 = mediaPlayer;
                VideoEffectActivity.bgMusicPlayer = mediaPlayer3;
                // The video plays muted so only the chosen music is heard.
                mediaPlayer3.setVolume(0.0f, 0.0f);
                ((VideoEffectActivity) target).previewPlayer.seekTo(0);
                return;
        }
    }

}

/*
 * Reacts when a MediaPlayer finishes preparing, with the kind choosing the action. Kinds 0 and 1
 * store the track length in milliseconds on an AudioInfo and stop the player, and kind 1 also
 * releases it. Any other kind hands the player to VideoEffectActivity as its muted background
 * music and rewinds the activity's preview player.
 */
package app.ui;

import android.media.MediaPlayer;

import com.bravavio.activity.VideoEffectActivity;

import app.model.AudioInfo;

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
                mediaPlayer.stop();
                return;

            case 1:
                ((AudioInfo) target).duration = mediaPlayer.getDuration();
                mediaPlayer.stop();
                // This player only measures the song (VideoPhotoWorker); the preview plays it with
                // its own.
                mediaPlayer.release();
                return;

            default:
                // The player is kept in a static field, so it outlives this listener.
                VideoEffectActivity.bgMusicPlayer = mediaPlayer;
                mediaPlayer.setVolume(0.0f, 0.0f);
                ((VideoEffectActivity) target).previewPlayer.seekTo(0);
                return;
        }
    }

}

package listener;

import android.media.MediaPlayer;

import com.bravavio.activity.VideoEffectActivity;

/**
 * Kind 0: the chosen music loops. Kind 1: the edited video loops muted under the music, and its
 * player is kept for MediaPreparedListener.
 */
public final class SimplePreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;

    public SimplePreparedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Both kinds loop.
        mediaPlayer.setLooping(true);
        if (kind == 1) {
            // The player is stored before it is muted, so the stored player is the muted video
            // player.
            VideoEffectActivity.bgMusicPlayer = mediaPlayer;
            // Muted, so only the chosen music is heard.
            mediaPlayer.setVolume(0.0f, 0.0f);
        }
    }
}

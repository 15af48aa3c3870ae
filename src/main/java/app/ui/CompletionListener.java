package app.ui;

import android.media.MediaPlayer;

import com.bravavio.activity.MusicTrimActivity;
import com.bravavio.activity.VideoEffectActivity;

/**
 * Kind 0: the trim screen's player reached its end, playback stops. Kind 1: the video effect
 * preview reached its end and starts again with the music from the top.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object owner;

    public CompletionListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The owner's type follows kind: a MusicTrimActivity for 0, a VideoEffectActivity for
        // anything else.
        if (kind == 0) {
            ((MusicTrimActivity) owner).stopPlayback();
            return;
        }
        VideoEffectActivity activity = (VideoEffectActivity) owner;
        activity.videoView.start();
        // The music player may be absent. The video restarts either way, and the music is rewound
        // only when it exists.
        if (activity.previewPlayer != null) {
            activity.previewPlayer.seekTo(0);
        }
    }
}

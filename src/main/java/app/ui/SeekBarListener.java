package app.ui;

import android.widget.SeekBar;

import nl.changer.audiowife.AudioWife;

import com.bravavio.activity.TextStickerActivity;

/**
 * Seek bar listeners by kind. Kind 0: the text sticker editor's opacity bar. Kind 1: the music preview player's bar; letting go seeks there.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object owner;

    public SeekBarListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Kind 0's owner is the TextStickerActivity; kind 1's owner is the AudioWife player.
        if (this.kind == 0) {
            // the text sticker editor's opacity, 0..255
            ((TextStickerActivity) this.owner).textInput.setAlpha(progress / 255f);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking waits until the finger lifts, so a drag does not seek at every step. The run
        // time is shown even when there is no player.
        if (this.kind == 1) {
            AudioWife player = (AudioWife) this.owner;
            if (player.mediaPlayer != null) {
                player.mediaPlayer.seekTo(seekBar.getProgress());
            }
            player.showRunTime(seekBar.getProgress());
        }
    }
}

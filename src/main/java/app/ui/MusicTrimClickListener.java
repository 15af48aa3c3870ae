/*
 * Handles the trim screen's buttons; each instance is fixed to one kind and acts on the screen's
 * player, markers and waveform. Seeks work in song time: the player position plus playOffsetMs,
 * clamped to the playback range, then minus the offset again for the player.
 */
package app.ui;

import android.view.View;

import com.bravavio.activity.MusicTrimActivity;
import com.bravavio.musicdata.WaveformView;

import java.io.File;

import app.media.AppStorage;

/**
 * Trim screen buttons: 0 rewind 5 s (or go to the start marker), 1 play/stop the selection,
 * 2 forward 5 s (or go to the end marker), 3 save the selection as a new MP3, 4/5 back.
 */
public final class MusicTrimClickListener implements View.OnClickListener {
    public final MusicTrimActivity activity;
    public final int kind;

    public MusicTrimClickListener(MusicTrimActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        MusicTrimActivity a = this.activity;
        switch (this.kind) {
            case 0:
                if (a.isPlaying) {
                    // With playOffsetMs at 10000 and the player at 3000, song time is 13000, and
                    // 5000 less is 8000. playStartMs of 10000 is larger, so the player seeks to 0.
                    int position = a.mediaPlayer.getCurrentPosition() + a.playOffsetMs - 5000;
                    a.mediaPlayer.seekTo(Math.max(position, a.playStartMs) - a.playOffsetMs);
                } else {
                    a.startMarker.requestFocus();
                }
                return;
            case 1:
                a.startPlayback(a.startOffset);
                return;
            case 2:
                if (a.isPlaying) {
                    int position = a.mediaPlayer.getCurrentPosition() + a.playOffsetMs + 5000;
                    a.mediaPlayer.seekTo(Math.min(position, a.playEndMs) - a.playOffsetMs);
                } else {
                    a.endMarker.requestFocus();
                }
                return;
            case 3:
                WaveformView view = a.waveformView;
                // Marker offsets are waveform pixels; they are turned into seconds and then into
                // the waveform's frames for the trim thread. The length passed is the selection's
                // width converted to milliseconds.
                int startFrame = view.secondsToFrames(view.pixelsToSeconds(a.startOffset));
                int endFrame = view.secondsToFrames(view.pixelsToSeconds(a.endOffset));
                AppStorage.tempAudioDir.mkdirs();
                // Each save gets its own file, named by the current time in milliseconds.
                File out = new File(AppStorage.tempAudioDir, "trim_" + System.currentTimeMillis() + ".mp3");
                new AudioTrimThread(a, out.getPath(), startFrame, endFrame,
                        view.pixelsToMillisecs(a.endOffset - a.startOffset)).start();
                return;
            default:
                a.finish();
        }
    }
}

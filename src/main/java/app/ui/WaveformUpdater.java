/*
 * Runs one step of the trim screen on the UI thread, chosen by kind, reading and writing the
 * activity's waveform view, markers and offsets directly.
 */
package app.ui;

import com.bravavio.activity.MusicTrimActivity;
import com.bravavio.musicdata.WaveformView;

/**
 * Trim screen steps on the UI thread: 0 redraw, 1/2 show the start/end marker again, 3 the 100 ms
 * timer that rewrites the time texts when the selection changed, 4 the song is read: show its
 * waveform with the whole song selected.
 */
public final class WaveformUpdater implements Runnable {
    public final MusicTrimActivity activity;
    public final int kind;

    public WaveformUpdater(MusicTrimActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MusicTrimActivity a = this.activity;
        WaveformView view = a.waveformView;
        switch (this.kind) {
            case 0:
                a.updateMarkers();
                return;
            case 1:
                a.startMarkerVisible = true;
                a.startMarker.setAlpha(255);
                return;
            case 2:
                a.endMarkerVisible = true;
                a.endMarker.setAlpha(255);
                return;
            case 3:
                // touchedMarker holds the start offset last shown, so the time text and seek bar
                // are rewritten only when the start moved, and not while playing; e.g. a start of
                // 100 px at 1152 samples per frame and 44100 Hz shows second 2 and sets progress
                // 2612.
                if (view.initialized && a.startOffset != a.touchedMarker && !a.isPlaying) {
                    a.timeText.setText(MusicTrimActivity.formatTime((int) view.pixelsToSeconds(a.startOffset)));
                    a.progressSeekBar.setProgress(view.pixelsToMillisecs(a.startOffset));
                    a.touchedMarker = a.startOffset;
                }
                // lastTouchedMarker does the same for the end offset; the label shows the
                // selection length, endOffset minus startOffset.
                if (view.initialized && a.endOffset != a.lastTouchedMarker) {
                    a.durationLabel.setText(MusicTrimActivity.formatTime((int) view.pixelsToSeconds(a.endOffset - a.startOffset)));
                    a.lastTouchedMarker = a.endOffset;
                }
                // Each run posts itself again, so one post starts a tick that repeats every 100
                // ms.
                a.handler.postDelayed(this, 100);
                return;
            default:
                // Kinds 4 and above reset the view and the scroll state for a newly read song.
                view.setSoundFile(a.soundFile);
                view.heightCache = null;
                view.density = a.density;
                // Label size follows density; e.g. density 2 gives 24 px text.
                view.textPaint.setTextSize((int) (12.0F * a.density));
                // After setSoundFile zoomLengths has one entry, the frame count, so maxOffset is
                // the song length in pixels and the end marker goes to the last pixel.
                a.maxOffset = view.zoomLengths[view.zoomLevel];
                a.scrollOffset = 0;
                a.targetOffset = 0;
                a.flingVelocity = 0;
                a.startOffset = 0;
                a.endOffset = a.maxOffset;
                a.updateMarkers();
        }
    }
}

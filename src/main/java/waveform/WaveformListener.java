package waveform;

/** Touch, fling and redraw events of the trim screen's waveform. */
public interface WaveformListener {
    void onWaveformTouchStart(float x);

    void onWaveformTouchMove(float x);

    /**
     * No position is passed here, so a listener must keep the last x it got.
     */
    void onWaveformTouchEnd();

    void onWaveformFling(float velocityX);

    void onWaveformDraw();
}

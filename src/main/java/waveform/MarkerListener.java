package waveform;

import com.bravavio.musicdata.MarkerViewCutter;

/** Drag and focus events of the trim screen's start and end markers. */
public interface MarkerListener {
    /**
     * The marker argument is how one listener tells the start and end markers apart.
     */
    void onMarkerTouchStart(MarkerViewCutter marker, float x);

    void onMarkerTouchMove(MarkerViewCutter marker, float x);

    void onMarkerTouchEnd(MarkerViewCutter marker);

    void onMarkerReleased(MarkerViewCutter marker);
}

/*
 * Turns touches on a marker image into start, move and end calls on its listener, passing the
 * finger's x on the screen, and tells the listener when the marker gains focus.
 */
package com.bravavio.musicdata;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import waveform.MarkerListener;

/**
 * A draggable selection marker over the waveform (id 0 = start, 1 = end). Drags go to the
 * listener in screen x; gaining focus reports the marker as released.
 */
public class MarkerViewCutter extends ImageView {
    private MarkerListener listener;
    private int markerId;

    public MarkerViewCutter(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusable so the marker can take focus through requestFocus or key navigation.
        setFocusable(true);
    }

    /**
     * Must be set before the first touch; onTouchEvent calls the listener without a null check.
     */
    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    public void setMarkerId(int id) {
        this.markerId = id;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                // Raw x is in screen coordinates, so it stays steady while the marker view itself
                // moves under the finger.
                listener.onMarkerTouchStart(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onMarkerTouchMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onMarkerTouchEnd(this);
                break;
        }
        // Returning true for every action keeps the whole gesture, from down to up, coming to this
        // view.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus && listener != null) {
            listener.onMarkerReleased(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }
}

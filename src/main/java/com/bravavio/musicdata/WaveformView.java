/*
 * Draws a song's loudness as vertical bars, one per frame, with the selected span in a brighter
 * colour, a tick and m:ss label every five seconds and a line at the playback position.
 * setSoundFile must run before anything is drawn: it smooths and scales the frame gains, sets the
 * sample rate and frame size used by the pixel and time conversions, and marks the view
 * initialized. Touches and flings go to the listener, which sets the selection and offset fields
 * from outside; onDraw reports each redraw back to it.
 */
package com.bravavio.musicdata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import sound.MediaProcessor;
import waveform.WaveformListener;

/**
 * The trim screen's waveform: one bar per frame gain, shifted left by offset, with the selection
 * [selectionStart, selectionEnd] bright, a second scale and the playback line. All positions are
 * pixels of the whole track at its one zoom level, one pixel per frame (zoomLengths[0] pixels long).
 */
public class WaveformView extends View {
    public boolean initialized;
    public int selectionStart;
    public int selectionEnd;
    public int offset;
    /**
     * Bar half-heights in pixels, one per frame, built lazily in onDraw; setting it to null makes
     * onDraw rebuild it from levels with the current height and density.
     */
    public int[] heightCache;
    public float density = 1.0f;
    public Paint textPaint = new Paint();
    public int[] zoomLengths;
    public int zoomLevel;

    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private final GestureDetector gestureDetector;
    private WaveformListener listener;
    private double[] levels;
    private int sampleRate;
    private int samplesPerFrame;
    /**
     * -1 means no playback line, since no drawn pixel position is negative.
     */
    private int playbackPos = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(0x4f, 0xc3, 0xf7));
        unselectedPaint.setColor(Color.rgb(0x55, 0x5f, 0x66));
        playbackPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(12);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                listener.onWaveformFling(velocityX);
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    /** Takes the frame gains of the song, each scaled to 0..1 after a three-frame smoothing. */
    public void setSoundFile(MediaProcessor soundFile) {
        int numFrames = soundFile.getNumFrames();
        int[] gains = soundFile.getFrameGains();
        sampleRate = soundFile.getSampleRate();
        samplesPerFrame = soundFile.getSamplesPerFrame();
        levels = new double[numFrames];
        double min = Double.MAX_VALUE;
        double max = 0;
        for (int i = 0; i < numFrames; i++) {
            // Each level is the mean of the frame and its neighbours, two frames at the ends and
            // three inside; e.g. gains 3, 6, 9 give 4.5, 6 and 7.5.
            double sum = gains[i];
            int n = 1;
            if (i > 0) {
                sum += gains[i - 1];
                n++;
            }
            if (i < numFrames - 1) {
                sum += gains[i + 1];
                n++;
            }
            levels[i] = sum / n;
            min = Math.min(min, levels[i]);
            max = Math.max(max, levels[i]);
        }
        for (int i = 0; i < numFrames; i++) {
            // Levels are stretched to 0..1 between the smallest and largest mean, so 4.5, 6, 7.5
            // become 0, 0.5 and 1; when all are equal every level is 0.5.
            levels[i] = max > min ? (levels[i] - min) / (max - min) : 0.5;
        }
        // One zoom level whose length is the frame count, so one pixel stands for one frame.
        zoomLengths = new int[]{numFrames};
        zoomLevel = 0;
        heightCache = null;
        initialized = true;
    }

    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    public double pixelsToSeconds(int pixels) {
        // A pixel is one frame of samplesPerFrame samples; e.g. 100 pixels at 1152 samples per
        // frame and 44100 Hz is about 2.61 s.
        return pixels * (double) samplesPerFrame / sampleRate;
    }

    public int pixelsToMillisecs(int pixels) {
        // Adding 0.5 before the cast rounds to the nearest millisecond: 100 pixels give 2612.2, so
        // 2612.
        return (int) (pixels * (1000.0 * samplesPerFrame) / sampleRate + 0.5);
    }

    public int millisecsToPixels(int msecs) {
        // The inverse with the same rounding: 2612 ms gives 99.99 plus 0.5, so 100 pixels.
        return (int) (msecs * (double) sampleRate / (1000.0 * samplesPerFrame) + 0.5);
    }

    public int secondsToFrames(double seconds) {
        // Gives the same number as milliseconds to pixels would for the same time, since a pixel
        // is a frame.
        return (int) (seconds * sampleRate / samplesPerFrame + 0.5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling returns here after the detector has passed its velocity to the listener, so its
        // final up does not reach onWaveformTouchEnd; the listener must be set before the view is
        // touched.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onWaveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onWaveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onWaveformTouchEnd();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (initialized) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            int center = height / 2;
            if (heightCache == null) {
                heightCache = new int[zoomLengths[zoomLevel]];
                for (int i = 0; i < heightCache.length; i++) {
                    // The tallest bar stops 2 density pixels short of the edge; e.g. height 200
                    // and density 2 give a largest half-height of 96.
                    heightCache[i] = (int) (levels[i] * (center - 2 * density));
                }
            }
            // Draws the pixels from offset onward that fit in the width; when offset is past the
            // end the count is negative and no bar is drawn.
            int count = Math.min(heightCache.length - offset, width);
            int lastSecond = -1;
            for (int x = 0; x < count; x++) {
                int pos = offset + x;
                // The selection includes selectionStart but not selectionEnd.
                Paint paint = pos >= selectionStart && pos < selectionEnd ? selectedPaint : unselectedPaint;
                canvas.drawLine(x, center - heightCache[pos], x, center + 1 + heightCache[pos], paint);
                int second = (int) pixelsToSeconds(pos);
                // A tick falls on the first pixel of each second that is a multiple of 5, or at
                // the left edge when the first visible pixel lies in such a second; second 65 is
                // labelled 1:05.
                if (second != lastSecond && second % 5 == 0) {
                    canvas.drawLine(x, 0, x, 6 * density, textPaint);
                    canvas.drawText(second / 60 + ":" + (second % 60 < 10 ? "0" : "") + second % 60,
                            x + 2 * density, textPaint.getTextSize() + 6 * density, textPaint);
                }
                lastSecond = second;
                if (pos == playbackPos) {
                    canvas.drawLine(x, 0, x, height, playbackPaint);
                }
            }
        }
        if (listener != null) {
            // Called after every draw, also before a song is set.
            listener.onWaveformDraw();
        }
    }
}

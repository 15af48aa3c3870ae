/*
 * Draws a progress ring centred in the view, with the track, the arc and the percentage text all
 * sized from the view's shorter side.
 */
package com.bravavio.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring of the video progress screen: a grey track, an arc for the progress (0 to 100)
 * and the percentage in the middle.
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate makes onDraw run again with the new value; as with any view, it must be
        // called on the UI thread.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        // The stroke is centred on the oval's edge, so insetting by a full stroke keeps the ring
        // inside; e.g. a 240 by 300 view gives a 20 px stroke and oval 20..220, moved down by 30
        // to 50..250.
        oval.set(stroke, stroke, size - stroke, size - stroke);
        oval.offset((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0f, 360f, false, paint);
        paint.setColor(Color.rgb(233, 30, 99));
        // Starts at -90°, the top, and sweeps 3.6° per percent clockwise, so 25 draws a quarter
        // ring.
        canvas.drawArc(oval, -90f, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of ascent plus descent puts the text's middle on
        // the oval's centre.
        canvas.drawText(progress + "%", oval.centerX(), oval.centerY() - (paint.ascent() + paint.descent()) / 2f, paint);
    }
}

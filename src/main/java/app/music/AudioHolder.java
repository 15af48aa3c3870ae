package app.music;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import t0.c0_2;

/** A song row: name, length, size and the playing marker. */
public final class AudioHolder extends c0_2 {
    public RelativeLayout rowLayout;
    public TextView titleText;
    public TextView durationText;
    public TextView sizeText;
    public RelativeLayout playingLayout;

    public AudioHolder(View view) {
        super(view);
    }
}

package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import t0.c0_2;

/**
 * Holder for a theme row: thumbnail, title and a selection overlay.
 */
public final class ThemeHolder extends c0_2 {
    public View overlay;
    public TextView title;
    public ImageView thumbnail;

    public ThemeHolder(View view) {
        super(view);
    }
}

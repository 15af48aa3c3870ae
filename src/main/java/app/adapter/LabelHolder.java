package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import t0.c0_2;

/**
 * Holder for a category row: icon and scrolling label.
 */
public final class LabelHolder extends c0_2 {

    public ImageView icon;
    public TextView label;

    public LabelHolder(View view) {
        super(view);
    }
}

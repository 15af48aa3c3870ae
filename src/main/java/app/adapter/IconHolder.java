package app.adapter;

import android.view.View;
import android.widget.ImageView;

import t0.c0_2;

/**
 * Holder for an icon cell with a selection checkmark.
 */
public final class IconHolder extends c0_2 {
    public ImageView icon;
    public ImageView checkmark;

    public IconHolder(View view) {
        super(view);
    }
}

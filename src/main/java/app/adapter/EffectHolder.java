package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import t0.c0_2;

/**
 * Holder for an effect store row.
 */
public final class EffectHolder extends c0_2 {
    public ImageView thumbnail;
    public TextView title;

    public EffectHolder(View view) {
        super(view);
    }
}

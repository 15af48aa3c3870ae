package app.adapter;

import android.view.View;
import android.widget.ImageView;

import t0.c0_2;

/**
 * View holder for a thumbnail item.
 */
public final class ThumbHolder extends c0_2 {
    /**
     * Set by ThumbAdapter when the holder is created.
     */
    public ImageView thumbnail;

    public ThumbHolder(View itemView) {
        super(itemView);
    }
}

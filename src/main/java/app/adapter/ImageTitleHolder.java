package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import t0.c0_2;

/**
 * ViewHolder for a folder item.
 */
public final class ImageTitleHolder extends c0_2 {
    /**
     * Fields start null and are filled by the adapter after construction, not by this constructor.
     */
    public View container;
    public TextView titleView;
    public ImageView thumbnail;
    public View overlay;

    public ImageTitleHolder(View view) {
        super(view);
    }
}

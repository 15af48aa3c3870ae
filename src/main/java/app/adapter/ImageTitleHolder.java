/*
 * Holds the views of one folder row: the inflated root, its title, its thumbnail and an overlay
 * view, all assigned after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a folder item.
 */
public final class ImageTitleHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView titleView;
    public ImageView thumbnail;
    public View overlay;

    public ImageTitleHolder(View view) {
        super(view);
    }
}

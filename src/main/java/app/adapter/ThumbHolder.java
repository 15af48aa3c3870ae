/*
 * Holds the single image view of a thumbnail row, assigned by ThumbAdapter after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for a thumbnail item.
 */
public final class ThumbHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ThumbHolder(View itemView) {
        super(itemView);
    }
}

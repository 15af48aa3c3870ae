/*
 * Holds the views of one selected-photo cell: the inflated root as overlay, the image, its remove
 * icon and the container that gets sized.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a selected photo.
 */
public final class PhotoHolder extends RecyclerView.ViewHolder {
	public RelativeLayout container;
    public View overlay;
    public ImageView photo;
    public ImageView removeIcon;

    public PhotoHolder(View view) {
        super(view);
    }
}

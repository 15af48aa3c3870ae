/*
 * Holds the thumbnail, title and share views of one saved-video row; SavedVideoAdapter assigns
 * them after construction, so they start null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView shareButton;
    public ImageView thumbnail;
    public TextView title;

    public VideoViewHolder(View view) {
        super(view);
    }
}

/*
 * Holds the views of one folder-photo cell, filled in by FolderPhotoAdapter.onCreateViewHolder:
 * the thumbnail, the count label, the sized container and the selection mark.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a photo in the chosen folder's grid.
 */
public final class FolderPhotoHolder extends RecyclerView.ViewHolder {
	public TextView selectedMark;
    public ImageView thumbnail;
	public TextView countText;
    public RelativeLayout container;

    public FolderPhotoHolder(View view) {
        super(view);
    }
}

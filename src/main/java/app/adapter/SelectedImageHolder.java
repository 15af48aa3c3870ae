package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for a selected image: its container, the image and its remove button.
 */
public final class SelectedImageHolder extends RecyclerView.ViewHolder {
    /**
     * Fields start null until the creating adapter assigns them.
     */
    public View itemView;
	public RelativeLayout container;
    public ImageView image;
    public ImageView removeButton;

    /**
     * super(view) sets the inherited itemView; the field declared here hides it and is not set by
     * this constructor.
     */
    public SelectedImageHolder(View view) {
        super(view);
    }
}

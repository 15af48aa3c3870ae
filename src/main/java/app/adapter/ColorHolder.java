package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder with a container and two images.
 */
public final class ColorHolder extends RecyclerView.ViewHolder {
    /**
     * Fields start null until the creating adapter assigns them.
     */
    public View itemView;
	public RelativeLayout container;
    public ImageView imageA;
    public ImageView imageB;

    public ColorHolder(View view) {
        super(view);
    }
}

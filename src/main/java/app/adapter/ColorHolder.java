package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import t0.c0_2;

/**
 * ViewHolder with a container and two images.
 */
public final class ColorHolder extends c0_2 {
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

/*
 * Holds a theme row's thumbnail, title and selection overlay, which MediaAdapter fills in mode 1.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeHolder extends RecyclerView.ViewHolder {
    public View overlay;
    public TextView title;
    public ImageView thumbnail;

    public ThemeHolder(View view) {
        super(view);
    }
}

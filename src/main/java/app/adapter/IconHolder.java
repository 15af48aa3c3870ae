/*
 * Holds an icon row's image and its check mark, both filled by IconAdapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView checkmark;

    public IconHolder(View view) {
        super(view);
    }
}

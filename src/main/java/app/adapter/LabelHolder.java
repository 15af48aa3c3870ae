/*
 * Holds a template row's icon and label, filled by CategoryAdapter in mode 0.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView label;

    public LabelHolder(View view) {
        super(view);
    }
}

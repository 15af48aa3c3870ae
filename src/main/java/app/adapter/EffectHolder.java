/*
 * Holds a store row's thumbnail and title views, which EffectAdapter fills after inflating the
 * row.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EffectHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView title;

    public EffectHolder(View view) {
        super(view);
    }
}

/*
 * Row holder for the duration list; DurationAdapter fills in checkedLabel after the constructor
 * runs.
 */
package app.ui;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DurationViewHolder extends RecyclerView.ViewHolder {

    public CheckedTextView checkedLabel;

    public DurationViewHolder(View view) {
        super(view);
    }
}

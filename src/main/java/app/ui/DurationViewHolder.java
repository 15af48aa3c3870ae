package app.ui;

import android.view.View;
import android.widget.CheckedTextView;

import app.list.ItemViewHolder;

/**
 * Holds the checkable label used for one duration row.
 */
public final class DurationViewHolder extends ItemViewHolder {

    public CheckedTextView checkedLabel;

    public DurationViewHolder(View view) {
        super(view);
    }
}

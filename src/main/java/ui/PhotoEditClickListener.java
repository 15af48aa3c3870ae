/*
 * Finishes the PhotoEditActivity it was built with whenever the bound view is clicked.
 */
package ui;

import android.view.View;

import com.bravavio.activity.PhotoEditActivity;

/** Kind 0: the theme store's back button closes the store. */
public final class PhotoEditClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoEditActivity activity;

    public PhotoEditClickListener(int kind, PhotoEditActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish() returns to the previous screen on the back stack, with no result set.
        activity.finish();
    }
}

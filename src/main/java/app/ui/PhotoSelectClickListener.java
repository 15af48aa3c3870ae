/*
 * Kind 0 acts as a back button; any other kind clears the whole selection through the app object,
 * then resets the count and refreshes both lists.
 */
package app.ui;

import android.view.View;

import com.bravavio.activity.PhotoSelectActivity;

public final class PhotoSelectClickListener implements View.OnClickListener {

    public final int kind;
    public final PhotoSelectActivity activity;

    public PhotoSelectClickListener(PhotoSelectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                try {
                    // Removes from the last index downward, so each removal leaves the lower
                    // indexes still to be visited unchanged; walking upward would skip items.
                    for (int size = this.activity.app.selectedImages.size() - 1; size >= 0; size--) {
                        this.activity.app.removeSelectedImage(size);
                    }
                    this.activity.selectedCountText.setText("0");
                    this.activity.selectedAdapter.notifyDataSetChanged();
                    this.activity.photoAdapter.notifyDataSetChanged();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}

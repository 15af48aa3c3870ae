/*
 * Routes the two buttons of the photo reorder screen to the activity, by kind.
 */
package app.ui;

import android.view.View;

import com.bravavio.activity.SwapPhotoActivity;

/**
 * Kind 0 (back) goes back; kind 1 (Next) leaves the reorder screen.
 */
public final class SwapPhotoClickListener implements View.OnClickListener {
    public final SwapPhotoActivity activity;
    public final int kind;

    public SwapPhotoClickListener(SwapPhotoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 is back; every other kind, not just 1, calls exitToPrevious.
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                activity.exitToPrevious();
                break;
        }
    }
}

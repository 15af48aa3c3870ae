/*
 * Lets the user drag photos to reorder them in one of two lists, chosen by kind, by handing each
 * move to that screen's adapter; swiping is switched off.
 */
package app.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bravavio.activity.SwapPhotoActivity;
import com.bravavio.activity.VideoPhotoActivity;

/**
 * Drag in any direction reorders the photos; no swipe. Kind 0 is SwapPhotoActivity's grid,
 * kind 1 VideoPhotoActivity's strip.
 */
public final class PhotoGridCallback extends ItemTouchHelper.Callback {
    /**
     * Must be a SwapPhotoActivity when kind is 0 and a VideoPhotoActivity otherwise, or the cast
     * in onMove throws ClassCastException.
     */
    public final Object activity;
    public final int kind;

    public PhotoGridCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags cover all four directions so grid items can move sideways and between rows;
        // swipe flags are 0, so no swipe starts.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        switch (kind) {
            case 0:
                ((SwapPhotoActivity) activity).photoAdapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
                break;
            default:
                ((VideoPhotoActivity) activity).filterAdapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
                break;
        }
        // Returning true tells ItemTouchHelper the move was taken, so the drag goes on from the
        // new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}

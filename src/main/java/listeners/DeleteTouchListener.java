/*
 * Removes the sticker given as target from whichever ViewGroup currently holds it, as soon as a
 * touch on the handle goes down.
 */
package listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bravavio.stickerdata.ClgSingleFingerView;

/** Kind 1: the close handle of a sticker removes the sticker from its container. */
public final class DeleteTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DeleteTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ClgSingleFingerView sticker = (ClgSingleFingerView) target;
        // Acting only on ACTION_DOWN removes the sticker once per gesture, and the parent check
        // makes a later press after removal do nothing instead of casting null.
        if (event.getAction() == MotionEvent.ACTION_DOWN && sticker.getParent() != null) {
            ((ViewGroup) sticker.getParent()).removeView(sticker);
        }
        // Returning true consumes the gesture, so its later move and up events come to this
        // listener and are not passed on.
        return true;
    }
}

/*
 * Drags a sticker view and its two handle images together by one finger offset. On ACTION_DOWN it
 * hides the handles of every sticker in StickerRegistry and shows this sticker's two handles. It
 * also caches the FrameLayout params of all three views the first time, and records the raw touch
 * point and each view's starting margins. On ACTION_MOVE it adds the raw offset from that point to
 * each starting margin and reapplies the params. onTouch always returns false.
 */
package zendabex;

import android.graphics.PointF;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravavio.stickerdata.ClgSingleFingerView;

import app.media.StickerRegistry;

public final class StickerDragListener implements View.OnTouchListener {
    /**
     * Starting margins are captured on each ACTION_DOWN, so every move is measured from where the
     * drag began rather than added to the previous move.
     */
    public int controlStartLeft;
    public int controlStartTop;
    public ImageView firstHandle;
    public FrameLayout.LayoutParams firstHandleParams;
    public int labelStartLeft;
    public int labelStartTop;
    public ImageView secondHandle;
    public FrameLayout.LayoutParams secondHandleParams;
    /**
     * Raw screen point where the current drag began.
     */
    public PointF touchOrigin;
    public FrameLayout.LayoutParams viewParams;
    public int viewStartLeft;
    public int viewStartTop;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking with ACTION_MASK strips the pointer-index bits before the action is compared.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            // Hide the handles of every sticker before showing this one's
            for (int i = 0; i < StickerRegistry.stickers.size(); i++) {
                ((StickerViewTag) StickerRegistry.stickers.get(i)).sticker.hideHandles();
            }
            ((StickerIdHolder) ((ClgSingleFingerView) view.getParent().getParent()).getTag()).getClass();
            // This sticker's handles are shown after all the others were hidden.
            this.secondHandle.setVisibility(View.VISIBLE);
            this.firstHandle.setVisibility(View.VISIBLE);
            // The params objects are fetched once and reused, so later downs only refresh the
            // starting margins read from them.
            if (this.viewParams == null) {
                this.viewParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            }
            if (this.secondHandleParams == null) {
                this.secondHandleParams = (FrameLayout.LayoutParams) this.secondHandle.getLayoutParams();
                this.firstHandleParams = (FrameLayout.LayoutParams) this.firstHandle.getLayoutParams();
            }
            // Raw screen coordinates are used because the view itself moves during the drag, so
            // coordinates relative to the view would shift under the finger. Both are truncated to
            // whole pixels.
            this.touchOrigin = new PointF((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
            this.viewStartLeft = this.viewParams.leftMargin;
            this.viewStartTop = this.viewParams.topMargin;
            this.controlStartLeft = this.secondHandleParams.leftMargin;
            this.controlStartTop = this.secondHandleParams.topMargin;
            this.labelStartLeft = this.firstHandleParams.leftMargin;
            this.labelStartTop = this.firstHandleParams.topMargin;
            return false;
        }
        // ACTION_UP, ACTION_CANCEL and all other actions leave the layout untouched.
        if (action != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float rawX = (int) motionEvent.getRawX();
        float rawY = (int) motionEvent.getRawY();
        float offsetX = rawX - this.touchOrigin.x;
        float offsetY = rawY - this.touchOrigin.y;
        // Example: a down at raw (100, 200) with leftMargin 30 and topMargin 50, then a move to
        // (140, 190), gives an offset of (40, -10). That sets leftMargin 70 and topMargin 40, and
        // both handles shift by the same amount.
        this.viewParams.leftMargin = (int) (this.viewStartLeft + offsetX);
        this.viewParams.topMargin = (int) (this.viewStartTop + offsetY);
        view.setLayoutParams(this.viewParams);
        this.secondHandleParams.leftMargin = (int) (this.controlStartLeft + offsetX);
        this.secondHandleParams.topMargin = (int) (this.controlStartTop + offsetY);
        this.secondHandle.setLayoutParams(this.secondHandleParams);
        this.firstHandleParams.leftMargin = (int) (this.labelStartLeft + offsetX);
        this.firstHandleParams.topMargin = (int) (this.labelStartTop + offsetY);
        this.firstHandle.setLayoutParams(this.firstHandleParams);
        return false;
    }
}

package zendabex;

import android.graphics.PointF;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravavio.stickerdata.ClgSingleFingerView;

import app.media.StickerRegistry;

/**
 * Moves a sticker view and its two handles together by the finger's total travel since
 * ACTION_DOWN.
 */
public final class StickerDragListener implements View.OnTouchListener {
    public int controlStartLeft;
    public int controlStartTop;
    public ImageView firstHandle;
    public FrameLayout.LayoutParams firstHandleParams;
    public int labelStartLeft;
    public int labelStartTop;
    public ImageView secondHandle;
    public FrameLayout.LayoutParams secondHandleParams;
    public PointF touchOrigin;
    public FrameLayout.LayoutParams viewParams;
    public int viewStartLeft;
    public int viewStartTop;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking with 255 drops the pointer-index bits. Action 0 is ACTION_DOWN and 2 is
        // ACTION_MOVE.
        int action = motionEvent.getAction() & 255;
        ImageView imageView = this.firstHandle;
        ImageView imageView2 = this.secondHandle;
        if (action == 0) {
            // Hide the handles of every sticker before showing this one's
            for (int i = 0; i < StickerRegistry.stickers.size(); i++) {
                ((StickerViewTag) StickerRegistry.stickers.get(i)).sticker.hideHandles();
            }
            ((StickerIdHolder) ((ClgSingleFingerView) view.getParent().getParent()).getTag()).getClass();
            // 0 is View.VISIBLE. This sticker's handles are shown after all the others were
            // hidden.
            imageView2.setVisibility(0);
            imageView.setVisibility(0);
            // Layout params are cached on the first touch only. Later gestures mutate these same
            // objects.
            if (this.viewParams == null) {
                this.viewParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            }
            if (this.secondHandleParams == null) {
                this.secondHandleParams = (FrameLayout.LayoutParams) imageView2.getLayoutParams();
                this.firstHandleParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            }
            // Raw screen coordinates are used so the offset stays correct while the view itself
            // moves.
            this.touchOrigin = new PointF((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
            FrameLayout.LayoutParams layoutParams = this.viewParams;
            // Start margins are recorded once per gesture. Each move adds the total offset to
            // them, e.g. start left 100 plus a finger move of +30 gives 130.
            this.viewStartLeft = layoutParams.leftMargin;
            this.viewStartTop = layoutParams.topMargin;
            FrameLayout.LayoutParams layoutParams2 = this.secondHandleParams;
            this.controlStartLeft = layoutParams2.leftMargin;
            this.controlStartTop = layoutParams2.topMargin;
            FrameLayout.LayoutParams layoutParams3 = this.firstHandleParams;
            this.labelStartLeft = layoutParams3.leftMargin;
            this.labelStartTop = layoutParams3.topMargin;
            // Returns false so the view's own touch handling still runs.
            return false;
        }
        if (action != 2) {
            return false;
        }
        // Truncated to whole pixels before computing the offset.
        float rawX = (int) motionEvent.getRawX();
        float rawY = (int) motionEvent.getRawY();
        PointF point = this.touchOrigin;
        float offsetX = rawX - point.x;
        float offsetY = rawY - point.y;
        FrameLayout.LayoutParams layoutParams4 = this.viewParams;
        layoutParams4.leftMargin = (int) (this.viewStartLeft + offsetX);
        layoutParams4.topMargin = (int) (this.viewStartTop + offsetY);
        view.setLayoutParams(layoutParams4);
        FrameLayout.LayoutParams layoutParams5 = this.secondHandleParams;
        layoutParams5.leftMargin = (int) (this.controlStartLeft + offsetX);
        layoutParams5.topMargin = (int) (this.controlStartTop + offsetY);
        imageView2.setLayoutParams(layoutParams5);
        FrameLayout.LayoutParams layoutParams6 = this.firstHandleParams;
        layoutParams6.leftMargin = (int) (this.labelStartLeft + offsetX);
        layoutParams6.topMargin = (int) (this.labelStartTop + offsetY);
        imageView.setLayoutParams(layoutParams6);
        return false;
    }
}

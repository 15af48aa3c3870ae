/*
 * Scales and rotates the target image around its centre while a handle view is dragged, and moves
 * the handle and the close button to follow. ACTION_DOWN caches the params of the handle, the
 * target and the close button. It also records the start touch, the target's size, margins and
 * rotation, the handle's size and the target's centre. ACTION_MOVE, applied only once the finger
 * has moved at least 5 px on some axis, scales and rotates the target. It then puts the handle on
 * the rotated bottom-right corner and the close button at the target's top-right. onTouch always
 * returns false.
 */
package zendabex;

import android.graphics.PointF;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravavio.stickerdata.ClgSingleFingerView;

public final class StickerRotateListener implements View.OnTouchListener {
    public ImageView target;

    /**
     * Target centre captured on ACTION_DOWN and kept for the whole gesture.
     */
    public PointF centerPoint;
    public FrameLayout.LayoutParams viewParams;
    public FrameLayout.LayoutParams scaleParams;
    public FrameLayout.LayoutParams handleParams;
    public int initialWidth;
    public int initialHeight;
    public int initialLeftMargin;
    public int initialTopMargin;
    public int initialRotation;
    /**
     * Last computed turn angle in the range 0 to 360, read only to choose 0 or 180 when acos
     * fails.
     */
    public double angle;
    public int initialViewWidth;
    public int initialViewHeight;
    /**
     * Raw point of the last move that was applied, or of the down.
     */
    public float lastRawX;
    public float lastRawY;
    public PointF startTouch;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        ImageView imageView = this.target;
        if (action == MotionEvent.ACTION_DOWN) {
            this.viewParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            this.scaleParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // The close button is reached through the handle's grandparent, which must be a
            // ClgSingleFingerView.
            this.handleParams = (FrameLayout.LayoutParams) ((ClgSingleFingerView) view.getParent().getParent()).closeButton.getLayoutParams();
            FrameLayout.LayoutParams layoutParams = this.viewParams;
            // Touch point in the parent's coordinates: the handle's margin plus the touch position
            // inside the handle.
            float touchX = layoutParams.leftMargin + ((int) motionEvent.getX());
            float touchY = layoutParams.topMargin + ((int) motionEvent.getY());
            this.startTouch = new PointF(touchX, touchY);
            FrameLayout.LayoutParams layoutParams2 = this.scaleParams;
            this.initialWidth = layoutParams2.width;
            this.initialHeight = layoutParams2.height;
            this.initialLeftMargin = layoutParams2.leftMargin;
            this.initialTopMargin = layoutParams2.topMargin;
            // The starting rotation is truncated to whole degrees.
            this.initialRotation = (int) imageView.getRotation();
            FrameLayout.LayoutParams layoutParams3 = this.viewParams;
            int viewLeft = layoutParams3.leftMargin;
            int handleLeft = this.handleParams.leftMargin;
            this.initialViewWidth = layoutParams3.width;
            this.initialViewHeight = layoutParams3.height;
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
            int left = imageView.getLeft();
            float width = (imageView.getWidth() / 2) + left;
            int top = imageView.getTop();
            float height = (imageView.getHeight() / 2) + top;
            // The centre comes from the laid-out bounds, which setRotation does not change.
            this.centerPoint = new PointF(width, height);
        } else if (action == MotionEvent.ACTION_MOVE) {
            float rawX = motionEvent.getRawX();
            float rawY = motionEvent.getRawY();
            float lastX = this.lastRawX;
            // A move within 5 px of the last applied point on both axes is dropped without
            // updating that point, so slow drags build up until they cross the threshold.
            if (lastX != -1.0f && Math.abs(rawX - lastX) < 5.0f && Math.abs(rawY - this.lastRawY) < 5.0f) {
                return false;
            }
            this.lastRawX = rawX;
            this.lastRawY = rawY;
            PointF point = this.centerPoint;
            PointF point2 = this.startTouch;
            FrameLayout.LayoutParams layoutParams4 = this.viewParams;
            float touchX = layoutParams4.leftMargin + ((int) motionEvent.getX());
            float touchY = layoutParams4.topMargin + ((int) motionEvent.getY());
            float startDx = point.x - point2.x;
            float startDy = point.y - point2.y;
            // Distances are truncated to two decimals, e.g. 12.3456 becomes 12.34.
            float startDistance = ((int) (Math.sqrt((startDy * startDy) + (startDx * startDx)) * 100.0d)) / 100.0f;
            float touchDx = point.x - touchX;
            float touchDy = point.y - touchY;
            float touchDistance = ((int) (Math.sqrt((touchDy * touchDy) + (touchDx * touchDx)) * 100.0d)) / 100.0f;
            // Scale by the ratio of the current to the initial distance from the centre
            float scale = touchDistance / startDistance;
            int startWidth = this.initialWidth;
            // Example: a touch that started 50 px from the centre and is now 75 px away gives a
            // scale of 1.5, so a 200 px wide target becomes 300 px.
            int newWidth = (int) (startWidth * scale);
            int startHeight = this.initialHeight;
            int newHeight = (int) (startHeight * scale);
            FrameLayout.LayoutParams layoutParams5 = this.scaleParams;
            // Margins move back by half the growth so the centre stays put: in the 200 to 300
            // example, leftMargin drops by 50.
            layoutParams5.leftMargin = this.initialLeftMargin - (newWidth - startWidth) / 2;
            layoutParams5.topMargin = this.initialTopMargin - (newHeight - startHeight) / 2;
            layoutParams5.width = newWidth;
            layoutParams5.height = newHeight;
            imageView.setLayoutParams(layoutParams5);
            float centerX = point.x;
            float centerY = point.y;
            float startOffsetX = point2.x - centerX;
            float touchOffsetX = touchX - centerX;
            float startOffsetY = point2.y - centerY;
            float touchOffsetY = touchY - centerY;
            // The angle between the start and current vectors from the centre is the dot product
            // over the product of their lengths, passed to acos and turned into degrees. This only
            // yields 0 to 180.
            double degrees = Math.acos(((touchOffsetY * startOffsetY) + (touchOffsetX * startOffsetX)) / (startDistance * touchDistance)) * 180.0d / 3.14159265359d;
            // NaN arises when the truncated distances push the cosine outside -1 to 1, or when a
            // distance is zero. The angle then snaps to 0 if the last angle was under 90 or over
            // 270, and to 180 otherwise.
            if (Double.isNaN(degrees)) {
                double lastAngle = this.angle;
                degrees = !(lastAngle < 90.0d) && !(lastAngle > 270.0d) ? 180 : 0;
            } else if (startOffsetX * touchOffsetY < touchOffsetX * startOffsetY) {
                degrees = 360.0d - degrees;
            }
            this.angle = degrees;
            // Example: an initial rotation of 30 and an angle of 350 give 380 % 360 = 20.
            float rotation = (float) (this.initialRotation + degrees) % 360.0f;
            imageView.setRotation(rotation);
            int left2 = imageView.getLeft();
            float right = imageView.getWidth() + left2;
            int top2 = imageView.getTop();
            float bottom = imageView.getHeight() + top2;
            // Distance from the centre to the target's unrotated bottom-right corner, truncated to
            // two decimals like the others.
            float cornerDx = centerX - right;
            float cornerDy = centerY - bottom;
            float cornerDistance = ((int) (Math.sqrt((cornerDy * cornerDy) + (cornerDx * cornerDx)) * 100.0d)) / 100.0f;
            double radians = rotation * 3.14159265359d / 180.0d;
            double radius = cornerDistance;
            // cornerCos is the cosine of the corner's direction from the centre. acos can recover
            // that direction because the corner lies below the centre, where y grows downward.
            // Adding the rotation in radians and projecting by the radius gives the rotated
            // corner, e.g. a corner at 45 degrees rotated by 90 lands at 135.
            double cornerCos = (right - centerX) / cornerDistance;
            // Keep this handle on the rotated bottom-right corner
            float cornerX = (int) ((Math.cos(Math.acos(cornerCos) + radians) * radius) + centerX);
            float cornerY = (int) ((Math.sin(Math.acos(cornerCos) + radians) * radius) + centerY);
            FrameLayout.LayoutParams layoutParams6 = this.viewParams;
            // The handle is centred on the corner by subtracting half its size recorded at
            // ACTION_DOWN.
            layoutParams6.leftMargin = (int) (cornerX - (this.initialViewWidth / 2));
            layoutParams6.topMargin = (int) (cornerY - (this.initialViewHeight / 2));
            FrameLayout.LayoutParams layoutParams7 = this.handleParams;
            // The close button goes to the target's current right and top edges.
            layoutParams7.leftMargin = imageView.getRight();
            this.handleParams.topMargin = imageView.getTop();
            view.setLayoutParams(this.viewParams);
            ((ClgSingleFingerView) view.getParent().getParent()).closeButton.setLayoutParams(this.handleParams);
        }
        return false;
    }
}

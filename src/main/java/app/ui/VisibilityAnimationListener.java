/*
 * Shows and hides the bottomOverlay of the SinglePhotoEffectActivity that an AnimationHost
 * targets, in step with an animation. Kind 0 makes the overlay visible when the animation starts
 * and invisible when it ends. Any other kind shows it at the start and leaves it visible. Repeats
 * change nothing.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.bravavio.activity.SinglePhotoEffectActivity;

import app.support.AnimationHost;

public final class VisibilityAnimationListener implements Animation.AnimationListener {

    private final int kind;
    private final AnimationHost owner;

    public VisibilityAnimationListener(AnimationHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void noopStartA(Animation animation) {}
    private void noopStartB(Animation animation) {}
    private void noopStartC(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                ((SinglePhotoEffectActivity) owner.target).bottomOverlay.setVisibility(View.INVISIBLE);
                return;

            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                ((SinglePhotoEffectActivity) owner.target).bottomOverlay.setVisibility(View.VISIBLE);
                return;

            default:
                ((SinglePhotoEffectActivity) owner.target).bottomOverlay.setVisibility(View.VISIBLE);
                return;
        }
    }

}

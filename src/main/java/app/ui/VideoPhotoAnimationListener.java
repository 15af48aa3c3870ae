/*
 * Animation listener that toggles the activity's emptyView, reaching the activity through
 * AnimationHost.target. For kind 0 the view is shown when the animation starts and made invisible
 * when it ends. Every other kind only shows it at the start and leaves it visible. Repeats do
 * nothing for any kind.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import app.support.AnimationHost;

import com.bravavio.activity.VideoPhotoActivity;

public final class VideoPhotoAnimationListener implements Animation.AnimationListener {

    public final int kind;
    public final AnimationHost holder;

    public VideoPhotoAnimationListener(AnimationHost holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    private final void onAnimationBegin(Animation animation) {
    }

    private final void onAnimationFinish(Animation animation) {
    }

    private final void onAnimationLoop(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                ((VideoPhotoActivity) this.holder.target).emptyView.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                ((VideoPhotoActivity) this.holder.target).emptyView.setVisibility(View.VISIBLE);
                return;
            default:
                ((VideoPhotoActivity) this.holder.target).emptyView.setVisibility(View.VISIBLE);
                return;
        }
    }
}

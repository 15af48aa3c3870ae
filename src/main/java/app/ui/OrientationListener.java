package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Back arrows: kind 1 closes the wishes screen, kind 2 the text sticker editor (without a sticker).
 */
public final class OrientationListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OrientationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind is not checked: every kind finishes target, which must be an Activity.
     */
    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}

package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Kind 1: the screen's back arrow closes the screen.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ScreenClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ((Activity) owner).finish();
    }
}

package app.ui;

import android.app.Activity;
import android.view.View;

/** Kind 2: the text sticker editor's back arrow closes the screen without a sticker. */
public final class OrientationListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OrientationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((Activity) target).finish();
    }
}

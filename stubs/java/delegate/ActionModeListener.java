// Stand-in for appcompat ActionModeCallbackWrapperV9's fade-out listener (anonymous, package-private): hides the mode view when the fade ends.
package delegate;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.holder.DispatchHolder;

public class ActionModeListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final DispatchHolder holder;

    public ActionModeListener(int kind, DispatchHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(View view) {
        ActionBarHost host = (ActionBarHost) holder.target;
        host.modeView.setVisibility(View.GONE);
        if (host.popup != null) {
            host.popup.dismiss();
        }
        // Unlike appcompat, this stub never calls killMode on the mode view.
        host.fadeAnimator.setListener(null);
        host.fadeAnimator = null;
    }
}

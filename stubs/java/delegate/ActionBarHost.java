// Stand-in for appcompat AppCompatDelegateImpl's action-mode fields (package-private): only the members DispatchHolder uses.
package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class ActionBarHost {
    public PopupWindow popup;
    public Window window;
    public Runnable showPopup;
    public View modeView;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public ActionMode actionMode;
    public ViewGroup subDecor;

    public void refreshState() {
    }
}

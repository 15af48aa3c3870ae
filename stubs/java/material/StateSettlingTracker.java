// Stand-in for material SideSheetBehavior.StateSettlingTracker (private): only the members SwitchRunnable uses.
package material;

import android.view.View;

import androidx.core.view.ViewCompat;

public class StateSettlingTracker {
    public boolean isContinueSettlingRunnablePosted;
    public int targetState;
    public SideSheetBehavior behavior;
    public View view;
    public Runnable runnable;

    public void continueSettlingToState(int state) {
        targetState = state;
        if (!isContinueSettlingRunnablePosted && view != null) {
            ViewCompat.postOnAnimation(view, runnable);
            isContinueSettlingRunnablePosted = true;
        }
    }
}

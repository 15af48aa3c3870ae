// Stand-in for material SideSheetBehavior.StateSettlingTracker (private): only the members SwitchRunnable uses.
package P2;

import android.view.View;

import androidx.core.view.ViewCompat;

import material.SideSheetBehavior;

public class e {
    public boolean c;
    public int b;
    public SideSheetBehavior e;
    public View view;
    public Runnable runnable;

    public void a(int state) {
        b = state;
        if (!c && view != null) {
            ViewCompat.postOnAnimation(view, runnable);
            c = true;
        }
    }
}

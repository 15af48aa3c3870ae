// Stand-in for material SideSheetBehavior as its StateSettlingTracker (SwitchRunnable kind 15) reaches it: viewDragHelper (i), state (h) and setStateInternal (w) are private.
package material;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper i;
    public int h;

    public void w(int state) {
        h = state;
    }
}

// Stand-in for material SideSheetBehavior as its StateSettlingTracker (SwitchRunnable kind 15) reaches it: viewDragHelper, state and setStateInternal are private.
package material;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public ViewDragHelper viewDragHelper;
    public int state;

    /**
     * Only stores the state, unlike SideSheetBehavior, which also notifies its callbacks.
     */
    public void setStateInternal(int state) {
        this.state = state;
    }
}

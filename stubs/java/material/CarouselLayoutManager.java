// Stand-in for material CarouselLayoutManager as SwitchRunnable (kind 8) reaches it: its refreshKeylineState (l0) is private.
package material;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public void l0() {
        requestLayout();
    }
}

package t0;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Bridge: RecyclerView's ItemTouchHelper; g() = attachToRecyclerView. */
public class t_2 extends ItemTouchHelper {
    public t_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public final void g(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}

package t0;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Bridge: RecyclerView's DefaultItemAnimator. */
public class ListItemAnimator extends DefaultItemAnimator {
}

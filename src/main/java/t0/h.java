package t0;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Bridge: RecyclerView's DefaultItemAnimator. */
public class h extends DefaultItemAnimator {
}

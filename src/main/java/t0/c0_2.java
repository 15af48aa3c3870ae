package t0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Bridge: RecyclerView.ViewHolder; a = itemView. */
public abstract class c0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public c0_2(View view) {
        super(view);
        this.a = view;
    }
}

package t0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bridge: RecyclerView.Adapter under the short names the adapters use. a() = getItemCount,
 * b() = getItemId, f() = onBindViewHolder, i() = onCreateViewHolder, d() = notifyDataSetChanged,
 * f.d(position, count) = notifyItemRangeChanged, f.c(from, to) = notifyItemMoved.
 */
public abstract class E_2 extends RecyclerView.Adapter<c0_2> {
    public final Observers f = new Observers(this);

    public abstract int a();

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    public abstract void f(c0_2 holder, int position);

    public abstract c0_2 i(ViewGroup parent);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final void onBindViewHolder(c0_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final c0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return i(parent);
    }

    public static final class Observers {
        private final E_2 adapter;

        Observers(E_2 adapter) {
            this.adapter = adapter;
        }

        public void d(int position, int count) {
            adapter.notifyItemRangeChanged(position, count);
        }

        public void c(int from, int to) {
            adapter.notifyItemMoved(from, to);
        }
    }
}

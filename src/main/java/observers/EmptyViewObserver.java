/*
 * Keeps an EmptyRecyclerView's empty view in step with its adapter: a full change, an insert or a
 * removal recounts the items and sets the empty view's visibility.
 */
package observers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravavio.views.EmptyRecyclerView;

/**
 * Shows the list's empty view while its adapter has no items, and hides it otherwise.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    public final EmptyRecyclerView view;
    public final int kind;

    public EmptyViewObserver(EmptyRecyclerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void updateEmptyView() {
        // With no empty view attached there is nothing to toggle, so every callback does nothing.
        if (view.emptyView == null) {
            return;
        }
        RecyclerView.Adapter adapter = view.getAdapter();
        // A null adapter counts as zero items and shows the empty view; otherwise GONE means the
        // view also stops taking layout space.
        view.emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onChanged() {
        updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
        updateEmptyView();
    }
}

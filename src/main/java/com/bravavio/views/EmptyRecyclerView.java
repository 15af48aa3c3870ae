/*
 * RecyclerView that keeps a separate emptyView and an EmptyViewObserver bound to itself.
 * setAdapter registers that observer on each new non-null adapter. It then asks the observer to
 * update the empty view at once, so the state matches the adapter right after it is set.
 */
package com.bravavio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import observers.EmptyViewObserver;


public class EmptyRecyclerView extends RecyclerView {
    public final EmptyViewObserver observer = new EmptyViewObserver(this, 0);
    public View emptyView;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Setting the empty view triggers no update by itself.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        EmptyViewObserver emptyViewObserver = this.observer;
        // A null adapter is accepted, and the update below still runs.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyViewObserver);
        }
        emptyViewObserver.updateEmptyView();
    }
}

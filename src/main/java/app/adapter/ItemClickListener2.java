package app.adapter;

import android.view.View;

import app.model.PhotoEntry;
import app.ui.PhotoSelectCallback;

/**
 * Handles a click on a folder thumbnail: selects the folder, notifies the
 * callback and refreshes KeywordAdapter.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final KeywordAdapter adapter;
    public final String key;
    public final PhotoEntry item;

    public ItemClickListener2(KeywordAdapter adapter, String key, PhotoEntry item) {
        this.adapter = adapter;
        this.key = key;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The folder key is stored before the callback runs, so a listener that reads the selected
        // folder sees the new value.
        adapter.app.selectedFolder = key;
        PhotoSelectCallback listener = adapter.listener;
        if (listener != null) {
            listener.onImagePicked(item);
        }
        // Refreshes this adapter after the callback has run.
        adapter.notifyDataSetChanged();
    }
}

package app.adapter;

import android.view.View;

import app.model.PhotoEntry;
import app.ui.PhotoSelectCallback;

/**
 * Handles a click on a folder thumbnail: selects the folder, notifies the
 * callback and refreshes FolderAdapter.
 */
public final class FolderClickListener implements View.OnClickListener {
    /**
     * The adapter is kept so that its app and listener are read at click time, not at bind time.
     */
    public final FolderAdapter adapter;
    public final String folderName;
    public final PhotoEntry item;

    public FolderClickListener(FolderAdapter adapter, String folderName, PhotoEntry item) {
        this.adapter = adapter;
        this.folderName = folderName;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The folder name is stored before the callback runs, so a listener that reads the selected
        // folder sees the new value.
        adapter.app.selectedFolder = folderName;
        // Read once into a local so the null check and the call see the same value.
        PhotoSelectCallback listener = adapter.listener;
        if (listener != null) {
            listener.onImagePicked(item);
        }
        // Refreshes this adapter after the callback has run.
        adapter.notifyDataSetChanged();
    }
}

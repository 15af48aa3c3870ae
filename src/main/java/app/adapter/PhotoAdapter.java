/*
 * Shows each entry of the shared application's selectedImages as a square thumbnail with a remove
 * icon. Clicks on the icon go to an ItemClickListener built with this adapter, the position, the
 * entry and mode 1. The remove icon is hidden when the activity came from preview and three or
 * fewer images are selected. itemSize sets the side of each cell.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.PhotoSelectCallback;

import com.bravavio.R;
import com.bravavio.activity.PhotoSelectActivity;
import com.bravavio.utils.MyApplication;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.model.PhotoEntry;

/**
 * Adapter for the list of selected photos, each shown with a remove button.
 */
public final class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {
    public int itemSize;
    public LayoutInflater inflater;
    public PhotoSelectActivity activity;
    public MyApplication app;
    public PhotoSelectCallback listener;
    public RequestManager requestManager;

    @Override
    public int getItemCount() {
        return app.selectedImages.size();
    }

    /**
     * Here is where UI rendering logic is encoded for a particular
     * item widget pertinent to the data.
     * 
     * @param viewHolder container for sub-widgets
     * @param i index for pertinent data the requested widget displays
     */
    @Override
    public void onBindViewHolder(PhotoHolder holder, int i) {
        holder.overlay.setVisibility(View.VISIBLE);
        ArrayList itemList = this.app.selectedImages;
        PhotoEntry item;
        // A position past the end of the list gets a new empty PhotoEntry, so a bind that runs
        // after the list shrank still has an item to show.
        if (itemList.size() <= i) {
            item = new PhotoEntry();
        } else {
        	item = (PhotoEntry) itemList.get(i);
        }

        String thumbPath = item.imagePath;
        requestManager.load(thumbPath).into(holder.photo);
        // Both branches set visibility because holders are recycled and the rule depends on the
        // current count. With fromPreview true, 3 images hide the icon and 4 show it.
        if (this.app.selectedImages.size() <= 3 && this.activity.fromPreview) {
            holder.removeIcon.setVisibility(View.GONE);
        } else {
            holder.removeIcon.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        // Cells are square at a fifth of itemSize, so an itemSize of 1000 gives 200 by 200.
        int w = itemSize / 5;
        params.height = w;
        params.width = w;
        holder.container.setLayoutParams(params);
        holder.removeIcon.setOnClickListener(new ItemClickListener(this, i, item, 1));
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        View container = inflater.inflate(R.layout.item_selected_photo, parent, false);
        PhotoHolder holder = new PhotoHolder(container);
        holder.overlay = container;
        holder.photo = (ImageView) container.findViewById(R.id.selected_photo_image);
        holder.removeIcon = (ImageView) container.findViewById(R.id.selected_photo_remove);
        holder.container = (RelativeLayout) container.findViewById(R.id.photo_container);
        container.setVisibility(View.VISIBLE);
        return holder;
    }
}

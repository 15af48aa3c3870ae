/*
 * Lists the photos of the folder named by the shared application's selectedFolder. It looks that
 * list up in folderImages on every count and bind, so a change of folder takes effect on the next
 * refresh. Each cell shows the photo, its count, and a mark when its position equals
 * selectedIndex. Taps go to a ThumbClickListener given this adapter, the position, the holder and
 * the photo. itemSize drives the cell size.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.PhotoSelectCallback;
import app.ui.ThumbClickListener;

import com.bravavio.R;
import com.bravavio.utils.MyApplication;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.model.PhotoEntry;

/**
 * Adapter showing the photos of the selected folder, with their count
 * text and a mark on the selected item.
 */
public final class FolderPhotoAdapter extends RecyclerView.Adapter<FolderPhotoHolder> {
    public int itemSize;
    public MyApplication app;
    /**
     * Starts at 0, so the first photo is marked until something changes it.
     */
    public int selectedIndex = 0;
    public LayoutInflater inflater;
    public RequestManager requestManager;
    public PhotoSelectCallback listener;

    @Override
    public int getItemCount() {
        MyApplication app = this.app;
        String key = app.selectedFolder;
        ArrayList itemList = (ArrayList) app.folderImages.get(key);
        // A folder with no list counts as empty, so no rows are bound for it.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public void onBindViewHolder(FolderPhotoHolder holder, int i) {
        final int index = i;
        final MyApplication app = this.app;
        String key = app.selectedFolder;
        ArrayList itemList = (ArrayList) app.folderImages.get(key);
        if (itemList == null) {
            itemList = new ArrayList();
        }
        final PhotoEntry item = (PhotoEntry) itemList.get(i);
        holder.countText.setSelected(true);
        int count = item.count;
        // A count of 0 shows an empty label instead of "0".
        holder.countText.setText(count == 0 ? "" : String.valueOf(count));
        RequestManager requestManager = this.requestManager;
        String thumbPath = item.imagePath;
        requestManager.load(thumbPath).into(holder.thumbnail);
        holder.thumbnail.setOnClickListener(new ThumbClickListener(this, index, holder, item));
        // Both branches set visibility because holders are recycled; without the GONE case a
        // reused cell would keep an earlier mark.
        if (this.selectedIndex == index) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params = holder.container.getLayoutParams();
        // Cells are a fifth of itemSize tall and a quarter wide, so an itemSize of 1000 gives
        // cells 200 tall and 250 wide.
        params.height = itemSize / 5;
        params.width = itemSize / 4;
        holder.container.setLayoutParams(params);
    }

    @Override
    public FolderPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        View container = inflater.inflate(R.layout.item_photo_grid, parent, false);
        FolderPhotoHolder holder = new FolderPhotoHolder(container);
        holder.thumbnail = (ImageView) container.findViewById(R.id.photo_thumb);
        holder.countText = (TextView) container.findViewById(R.id.item_label);
        holder.container = (RelativeLayout) container.findViewById(R.id.photo_container);
        holder.selectedMark = (TextView) container.findViewById(R.id.photo_selected_mark);
        return holder;
    }
}

package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.PhotoSelectCallback;

import com.bravavio.R;
import com.bravavio.utils.MyApplication;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.model.PhotoEntry;

/**
 * Adapter listing photo folders, each shown with the title and image of
 * its first entry.
 */
public final class FolderAdapter extends RecyclerView.Adapter<ImageTitleHolder> {
    /**
     * Holds the folder names as String keys into app.folderImages, in display order.
     */
    public ArrayList folderNames;
    public MyApplication app;
    public LayoutInflater inflater;
    public RequestManager requestManager;
    
    /**
     * May be null; FolderClickListener checks it before calling.
     */
    public PhotoSelectCallback listener;

    @Override
    public int getItemCount() {
        // Throws if folderNames was never assigned; there is no empty-list fallback here.
        ArrayList folderNames = this.folderNames;
        return folderNames.size();
    }

    @Override
    public void onBindViewHolder(ImageTitleHolder holder, int position) {
        // The position indexes folderNames, so the count and this list must stay the same list.
        String folderName = (String) this.folderNames.get(position);
        ArrayList photos = (ArrayList) app.folderImages.get(folderName);
        // A missing folder becomes an empty list, but get(0) below still throws for it, so every
        // listed folder needs at least one photo.
        if (photos == null) {
            photos = new ArrayList();
        }

        // The first photo stands for the whole folder, giving both its title and its thumbnail.
        PhotoEntry photo = (PhotoEntry) photos.get(0);
        holder.titleView.setText(photo.folderName);
        requestManager.load(photo.imagePath).into(holder.thumbnail);
        // A new listener is made on each bind, so a recycled holder always reports its current
        // folder and photo.
        holder.thumbnail.setOnClickListener(new FolderClickListener(this, folderName, photo));
    }

    @Override
    public ImageTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        ImageTitleHolder holder = new ImageTitleHolder(inflater.inflate(R.layout.item_folder, parent, false));
        // container is the inflated row root, so the lookups below search that row.
        holder.container = holder.itemView;
        holder.thumbnail = (ImageView) holder.container.findViewById(R.id.photo_thumb);
        holder.titleView = (TextView) holder.container.findViewById(R.id.item_label);
        // The count view is looked up but not kept on the holder.
        TextView countView = (TextView) holder.container.findViewById(R.id.folder_count);
        holder.overlay = holder.container.findViewById(R.id.folder_overlay);
        return holder;
    }
}

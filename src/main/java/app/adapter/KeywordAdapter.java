package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.PhotoSelectCallback;

import com.bravavio.utils.MyApplication;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.model.PhotoEntry;

/**
 * Adapter listing photo folders, each shown with the title and image of
 * its first entry.
 */
public final class KeywordAdapter extends RecyclerView.Adapter<ImageTitleHolder> {
    public ArrayList keywords;
    public MyApplication app;
    public LayoutInflater inflater;
    public RequestManager requestManager;
    
    public PhotoSelectCallback listener;

    @Override
    public int getItemCount() {
        // Throws if keywords was never assigned; there is no empty-list fallback here.
        ArrayList keywords = this.keywords;
        return keywords.size();
    }

    @Override
    public void onBindViewHolder(ImageTitleHolder holder, int position) {
        String keyword = (String) this.keywords.get(position);
        ArrayList photos = (ArrayList) app.folderImages.get(keyword);
        // A missing folder becomes an empty list, but get(0) below still throws for it, so every
        // listed keyword needs at least one photo.
        if (photos == null) {
            photos = new ArrayList();
        }

        // The first photo stands for the whole folder, giving both its title and its thumbnail.
        PhotoEntry photo = (PhotoEntry) photos.get(0);
        holder.titleView.setText(photo.folderName);
        requestManager.load(photo.imagePath).into(holder.thumbnail);
        // A new listener is made on each bind, so a recycled holder always reports its current
        // keyword and photo.
        holder.thumbnail.setOnClickListener(new ItemClickListener2(this, keyword, photo));
    }

    @Override
    public ImageTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        ImageTitleHolder holder = new ImageTitleHolder(inflater.inflate(2131492908, parent, false));
        holder.container = holder.itemView;
        holder.thumbnail = (ImageView) holder.container.findViewById(2131296654);
        holder.titleView = (TextView) holder.container.findViewById(2131296439);
        // The count view is looked up but not kept on the holder.
        TextView countView = (TextView) holder.container.findViewById(2131296440);
        holder.overlay = holder.container.findViewById(2131296490);
        return holder;
    }
}

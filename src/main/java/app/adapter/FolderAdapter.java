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

import t0.E_2;
import t0.c0_2;

import app.model.PhotoEntry;

/**
 * Adapter listing photo folders, each shown with the title and image of
 * its first entry.
 */
public final class FolderAdapter extends E_2 {
    public ArrayList folderNames;
    public MyApplication app;
    public LayoutInflater inflater;
    public i1.l_2 requestManager;
    
    public PhotoSelectCallback listener;

    @Override
    public int a() {
        // Throws if folderNames was never assigned; there is no empty-list fallback here.
        ArrayList folderNames = this.folderNames;
        return folderNames.size();
    }

    @Override
    public void f(c0_2 viewHolder, int position) {
        ImageTitleHolder holder = (ImageTitleHolder) viewHolder;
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
        requestManager.n(photo.imagePath).A(holder.thumbnail);
        // A new listener is made on each bind, so a recycled holder always reports its current
        // folder and photo.
        holder.thumbnail.setOnClickListener(new FolderClickListener(this, folderName, photo));
    }

    @Override
    public c0_2 i(ViewGroup parent) {
        LayoutInflater inflater = this.inflater;
        ImageTitleHolder holder = new ImageTitleHolder(inflater.inflate(R.layout.item_folder, parent, false));
        holder.container = (View) holder.a;
        holder.thumbnail = (ImageView) holder.container.findViewById(R.id.photo_thumb);
        holder.titleView = (TextView) holder.container.findViewById(R.id.item_label);
        // The count view is looked up but not kept on the holder.
        TextView countView = (TextView) holder.container.findViewById(R.id.folder_count);
        holder.overlay = holder.container.findViewById(R.id.folder_overlay);
        return holder;
    }
}

package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.PhotoSelectCallback;

import com.bravavio.utils.MyApplication;

import java.util.ArrayList;

import t0.E_2;
import t0.c0_2;

import app.model.PhotoEntry;

/**
 * Adapter listing photo folders, each shown with the title and image of
 * its first entry.
 */
public final class KeywordAdapter extends E_2 {
    public ArrayList keywords;
    public MyApplication app;
    public LayoutInflater inflater;
    public i1.l_2 requestManager;
    
    public PhotoSelectCallback listener;

    @Override
    public int a() {
        // Throws if keywords was never assigned; there is no empty-list fallback here.
        ArrayList keywords = this.keywords;
        return keywords.size();
    }

    @Override
    public void f(c0_2 viewHolder, int position) {
        ImageTitleHolder holder = (ImageTitleHolder) viewHolder;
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
        requestManager.n(photo.imagePath).A(holder.thumbnail);
        // A new listener is made on each bind, so a recycled holder always reports its current
        // keyword and photo.
        holder.thumbnail.setOnClickListener(new ItemClickListener2(this, keyword, photo));
    }

    @Override
    public c0_2 i(ViewGroup parent) {
        LayoutInflater inflater = this.inflater;
        ImageTitleHolder holder = new ImageTitleHolder(inflater.inflate(2131492908, parent, false));
        holder.container = (View) holder.a;
        holder.thumbnail = (ImageView) holder.container.findViewById(2131296654);
        holder.titleView = (TextView) holder.container.findViewById(2131296439);
        // The count view is looked up but not kept on the holder.
        TextView countView = (TextView) holder.container.findViewById(2131296440);
        holder.overlay = holder.container.findViewById(2131296490);
        return holder;
    }
}

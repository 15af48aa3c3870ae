/*
 * Shows a list of Integer items, loaded with Glide, and reports a tapped item to callback. The
 * adapter itself is the click listener of every row. Each bind stores the item in the row's tag
 * and onClick reads it back, so a recycled row reports the item it shows now.
 */
package app.adapter;

import com.bravavio.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * RecyclerView adapter showing a list of image resources and reporting
 * the clicked one to its callback.
 */
public final class ThumbAdapter extends RecyclerView.Adapter<ThumbHolder> implements View.OnClickListener {
    /**
     * Stays null until set, and clicks are ignored while it is.
     */
    public ItemSelectCallback callback = null;
    public final ArrayList items;
    public final Context context;

    public ThumbAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        RequestManager requestManager = Glide.with(this.context);
        // The cast requires every item to be an Integer; the same value is then stored as the
        // row's tag for onClick.
        Integer resource = (Integer) this.items.get(position);
        requestManager.load(resource).into(holder.thumbnail);
        Object tag = this.items.get(position);
        holder.itemView.setTag(tag);
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_effect_sticker, parent, false);
        // The listener is set once per created view rather than per bind, since the tag already
        // carries the current item.
        view.setOnClickListener(this);
        ThumbHolder holder = new ThumbHolder(view);
        holder.thumbnail = (ImageView) view.findViewById(R.id.effect_sticker_thumb);
        return holder;
    }

    @Override
    public void onClick(View view) {
        ItemSelectCallback callback = this.callback;
        if (callback != null) {
            Object tag = view.getTag();
            callback.accept((Integer) tag);
        }
    }
}

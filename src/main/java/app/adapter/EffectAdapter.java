/*
 * Lists downloadable effects with a thumbnail and name. Holds the state that one download shares
 * between ItemClickListener, DownloadTask and the cancel button: the chosen effect, its progress
 * dialog and text, and the downloading flag.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavio.R;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class EffectAdapter extends RecyclerView.Adapter<EffectHolder> {

    public ArrayList items;

    /**
     * Used for Glide, for the progress dialog, and for setResult and finish when a download
     * succeeds.
     */
    public Activity activity;
    public Dialog progressDialog;
    public MediaInfo currentEffect;
    public int selectedPosition;
    /**
     * DownloadTask reads this after every chunk: false stops the copy, and onPostExecute unzips
     * only while it is true, setting it back to true after a failure or cancel.
     */
    public boolean downloading;
    public TextView progressText;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final void onBindViewHolder(EffectHolder effectHolder, int position) {
        MediaInfo info = (MediaInfo) this.items.get(position);
        RequestManager requestManager = Glide.with(this.activity.getApplicationContext());
        RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap().load(info.thumbUrl);
        requestBuilder.into(effectHolder.thumbnail);
        effectHolder.title.setText(info.name);
        // Each row gets an ItemClickListener in mode 0, which sets currentEffect from the bound
        // MediaInfo and starts its download.
        effectHolder.itemView.setOnClickListener(new ItemClickListener(this, position, info, 0));
    }

    @Override
    public final EffectHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_effect_store, viewGroup, false);
        EffectHolder effectHolder = new EffectHolder(inflate);
        effectHolder.thumbnail = (ImageView) inflate.findViewById(R.id.effect_thumb);
        effectHolder.title = (TextView) inflate.findViewById(R.id.text_title);
        inflate.setTag(effectHolder);
        return effectHolder;
    }
}

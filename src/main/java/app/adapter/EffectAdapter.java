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

import t0.E_2;
import t0.c0_2;

import app.model.MediaInfo;
import i1.l_2;
import i1.j_2;

/**
 * Lists downloadable effects; the click, progress dialog and download state live here and are
 * shared with ItemClickListener and DownloadTask.
 */
public final class EffectAdapter extends E_2 {

    public ArrayList items;

    public Activity activity;
    public Dialog progressDialog;
    public MediaInfo currentEffect;
    public int selectedPosition;
    public boolean downloading;
    public TextView progressText;

    @Override // t0.E_2
    public final int a() {
        return this.items.size();
    }

    @Override // t0.E_2
    public final long b(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override // t0.E_2
    public final void f(c0_2 holder, int position) {
        EffectHolder effectHolder = (EffectHolder) holder;
        MediaInfo info = (MediaInfo) this.items.get(position);
        l_2 requestManager = new l_2(this.activity.getApplicationContext());
        // Loads the thumbnail URL as a bitmap with the shared options at l_2.p.
        j_2 requestBuilder = new j_2(requestManager.f, requestManager, Bitmap.class, requestManager.g).a(l_2.p).B(info.thumbUrl);
        requestBuilder.A(effectHolder.thumbnail);
        effectHolder.title.setText(info.name);
        // Mode 0 of ItemClickListener starts the download of this effect.
        effectHolder.a.setOnClickListener(new ItemClickListener(this, position, info, 0));
    }

    @Override // t0.E_2
    public final c0_2 i(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_effect_store, viewGroup, false);
        EffectHolder effectHolder = new EffectHolder(inflate);
        effectHolder.thumbnail = (ImageView) inflate.findViewById(R.id.effect_thumb);
        effectHolder.title = (TextView) inflate.findViewById(R.id.text_title);
        inflate.setTag(effectHolder);
        return effectHolder;
    }
}

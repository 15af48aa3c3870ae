/*
 * Binds each quote in items into a row whose background, action labels and icons all take the
 * single color resource in color. Each of the four action layouts gets a ShayariActionListener for
 * its position, with types 0 speak, 1 edit, 2 copy and 3 share. The adapter also holds the
 * activity and the TextToSpeech engine those listeners use. lastPosition makes rows slide in only
 * the first time they are reached.
 */
package app.adapter;

import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.model.ShayariItem;

import com.bravavio.R;
import com.bravavio.activity.ShayariActivity;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Adapter which displays shayari items and handles their
 * speak, edit, copy and share actions.
 */
public final class ShayariAdapter extends RecyclerView.Adapter<ShayariHolder> {
    public ShayariActivity activity;
    /**
     * A color resource id, used both as a background resource and resolved to a color int, so it
     * must name a resource that works both ways.
     */
    public int color;
    public TextToSpeech tts;
    public ArrayList items;
    /**
     * Highest position animated so far; it starts at 0.
     */
    public int lastPosition;

    @Override
    public int getItemCount() {
        ArrayList items = this.items;
        return items.size();
    }

    @Override
    public void onBindViewHolder(ShayariHolder holder, int position) {
        // Only positions beyond the highest one reached are animated, so scrolling back does not
        // replay the slide. Starting from 0, rows 1, 2 and 3 slide in as they first appear, while
        // row 0 and any row bound again do not.
        if (position > this.lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(this.activity, android.R.anim.slide_in_left);
            holder.itemView.startAnimation(animation);
            this.lastPosition = position;
        }

        int color = this.color;
        holder.background.setBackgroundResource(color);
        holder.itemText.setText(((ShayariItem) this.items.get(position)).text);
        ShayariActivity activity = this.activity;
        int textColor = ContextCompat.getColor(activity, color);
        holder.copyLabel.setTextColor(textColor);
        int filterColor = ContextCompat.getColor(activity, color);
        holder.copyIcon.setColorFilter(filterColor);
        textColor = ContextCompat.getColor(activity, color);
        holder.editLabel.setTextColor(textColor);
        filterColor = ContextCompat.getColor(activity, color);
        holder.editIcon.setColorFilter(filterColor);
        textColor = ContextCompat.getColor(activity, color);
        holder.speakLabel.setTextColor(textColor);
        filterColor = ContextCompat.getColor(activity, color);
        holder.speakIcon.setColorFilter(filterColor);
        // Listeners are rebuilt on each bind, so a recycled holder acts on its new position rather
        // than the one it was created for.
        holder.speakLayout.setOnClickListener(new ShayariActionListener(this, position, 0));
        holder.editLayout.setOnClickListener(new ShayariActionListener(this, position, 1));
        holder.copyLayout.setOnClickListener(new ShayariActionListener(this, position, 2));
        holder.shareLayout.setOnClickListener(new ShayariActionListener(this, position, 3));
    }

    @Override
    public ShayariHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_shayari, parent, false);
        ShayariHolder holder = new ShayariHolder(view);
        holder.itemText = (TextView) view.findViewById(R.id.shayari_text);
        holder.background = (ImageView) view.findViewById(R.id.shayari_bg);
        holder.copyIcon = (ImageView) view.findViewById(R.id.shayari_copy_icon);
        holder.copyLabel = (TextView) view.findViewById(R.id.shayari_copy_label);
        holder.editIcon = (ImageView) view.findViewById(R.id.shayari_edit_icon);
        holder.editLabel = (TextView) view.findViewById(R.id.shayari_edit_label);
        holder.speakIcon = (ImageView) view.findViewById(R.id.shayari_speak_icon);
        holder.speakLabel = (TextView) view.findViewById(R.id.shayari_speak_label);
        holder.shareLayout = (LinearLayout) view.findViewById(R.id.shayari_share);
        holder.copyLayout = (LinearLayoutCompat) view.findViewById(R.id.shayari_copy);
        holder.editLayout = (LinearLayoutCompat) view.findViewById(R.id.shayari_edit);
        holder.speakLayout = (LinearLayoutCompat) view.findViewById(R.id.shayari_speak);
        return holder;
    }
}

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

import t0.E_2;
import t0.c0_2;

/**
 * RecyclerView Adapter which displays shayari items and handles their
 * speak, edit, copy and share actions.
 */
public final class ShayariAdapter extends E_2 {
    public ShayariActivity activity;
    public int color;
    public TextToSpeech tts;
    public ArrayList items;
    public int lastPosition;

    @Override
    public int a() {
        ArrayList items = this.items;
        return items.size();
    }

    @Override
    public void f(c0_2 viewHolder, int position) {
        ShayariHolder holder = (ShayariHolder) viewHolder;
        // Each row animates only the first time the list scrolls past it; scrolling back up
        // replays nothing.
        if (position > this.lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(this.activity, android.R.anim.slide_in_left);
            holder.a.startAnimation(animation);
            // lastPosition only grows, so it holds the furthest position shown so far.
            this.lastPosition = position;
        }

        View background = holder.imageA;
        int color = this.color;
        // color is used both as a background resource and as input to the colour lookup below, so
        // it must be a resource id.
        background.setBackgroundResource(color);
        String text = ((ShayariItem) this.items.get(position)).text;
        TextView itemText = holder.itemText;
        itemText.setText(text);
        ShayariActivity activity = this.activity;
        // The same value is resolved before each tint; text and icons all get one colour.
        int textColor = ContextCompat.getColor(activity, color);
        holder.countA.setTextColor(textColor);
        activity = this.activity;
        int filterColor = ContextCompat.getColor(activity, color);
        holder.imageB.setColorFilter(filterColor);
        activity = this.activity;
        textColor = ContextCompat.getColor(activity, color);
        holder.countB.setTextColor(textColor);
        activity = this.activity;
        filterColor = ContextCompat.getColor(activity, color);
        holder.imageC.setColorFilter(filterColor);
        activity = this.activity;
        textColor = ContextCompat.getColor(activity, color);
        holder.countC.setTextColor(textColor);
        activity = this.activity;
        filterColor = ContextCompat.getColor(activity, color);
        holder.imageD.setColorFilter(filterColor);
        LinearLayoutCompat speakLayout = holder.layoutC;
        // Action types 0 to 3 must match the switch in ShayariActionListener, where 3 falls to the
        // share default.
        ShayariActionListener speakListener = new ShayariActionListener(this, position, 0);
        speakLayout.setOnClickListener(speakListener);
        LinearLayoutCompat editLayout = holder.layoutB;
        ShayariActionListener editListener = new ShayariActionListener(this, position, 1);
        editLayout.setOnClickListener(editListener);
        LinearLayoutCompat copyLayout = holder.layoutA;
        ShayariActionListener copyListener = new ShayariActionListener(this, position, 2);
        copyLayout.setOnClickListener(copyListener);
        LinearLayout shareLayout = holder.layoutD;
        ShayariActionListener shareListener = new ShayariActionListener(this, position, 3);
        shareLayout.setOnClickListener(shareListener);
    }

    @Override
    public c0_2 i(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_shayari, parent, false);
        ShayariHolder holder = new ShayariHolder(view);
        holder.itemText = (TextView) view.findViewById(R.id.shayari_text);
        holder.imageA = (ImageView) view.findViewById(R.id.shayari_bg);
        holder.imageB = (ImageView) view.findViewById(R.id.shayari_copy_icon);
        holder.countA = (TextView) view.findViewById(R.id.shayari_copy_label);
        holder.imageC = (ImageView) view.findViewById(R.id.shayari_edit_icon);
        holder.countB = (TextView) view.findViewById(R.id.shayari_edit_label);
        holder.imageD = (ImageView) view.findViewById(R.id.shayari_speak_icon);
        holder.countC = (TextView) view.findViewById(R.id.shayari_speak_label);
        holder.layoutD = (LinearLayout) view.findViewById(R.id.shayari_share);
        holder.layoutA = (LinearLayoutCompat) view.findViewById(R.id.shayari_copy);
        holder.layoutB = (LinearLayoutCompat) view.findViewById(R.id.shayari_edit);
        holder.layoutC = (LinearLayoutCompat) view.findViewById(R.id.shayari_speak);
        return holder;
    }
}

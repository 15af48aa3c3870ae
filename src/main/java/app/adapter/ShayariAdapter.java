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

import com.bravavio.activity.ShayariActivity;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Adapter which displays shayari items and handles their
 * speak, edit, copy and share actions.
 */
public final class ShayariAdapter extends RecyclerView.Adapter<ShayariHolder> {
    public ShayariActivity activity;
    public int color;
    public TextToSpeech tts;
    public ArrayList items;
    public int lastPosition;

    @Override
    public int getItemCount() {
        ArrayList items = this.items;
        return items.size();
    }

    @Override
    public void onBindViewHolder(ShayariHolder holder, int position) {
        // Each row animates only the first time the list scrolls past it; scrolling back up
        // replays nothing.
        if (position > this.lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(this.activity, android.R.anim.slide_in_left);
            holder.itemView.startAnimation(animation);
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
    public ShayariHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(2131492957, parent, false);
        ShayariHolder holder = new ShayariHolder(view);
        holder.itemText = (TextView) view.findViewById(2131296363);
        holder.imageA = (ImageView) view.findViewById(2131296655);
        holder.imageB = (ImageView) view.findViewById(2131296305);
        holder.countA = (TextView) view.findViewById(2131296306);
        holder.imageC = (ImageView) view.findViewById(2131296309);
        holder.countB = (TextView) view.findViewById(2131296310);
        holder.imageD = (ImageView) view.findViewById(2131296311);
        holder.countC = (TextView) view.findViewById(2131296312);
        holder.layoutD = (LinearLayout) view.findViewById(2131296545);
        holder.layoutA = (LinearLayoutCompat) view.findViewById(2131296455);
        holder.layoutB = (LinearLayoutCompat) view.findViewById(2131296469);
        holder.layoutC = (LinearLayoutCompat) view.findViewById(2131296521);
        return holder;
    }
}

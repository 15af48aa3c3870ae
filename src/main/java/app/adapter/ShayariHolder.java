package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one quote row; its copy, edit, speak and share layouts carry the actions, wired by
 * ShayariAdapter.
 */
public final class ShayariHolder extends RecyclerView.ViewHolder {
    public LinearLayoutCompat copyLayout;
    public LinearLayoutCompat editLayout;
    public LinearLayoutCompat speakLayout;

    public LinearLayout shareLayout;
    public TextView itemText;
    public ImageView background;
    public ImageView copyIcon;
    public ImageView editIcon;
    public ImageView speakIcon;
    public TextView copyLabel;
    public TextView editLabel;
    public TextView speakLabel;
    public ShayariHolder(View view) {
        super(view);
    }
}

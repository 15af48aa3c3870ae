package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one quote row; layouts A to D carry the copy, edit, speak and share actions, wired by
 * ShayariAdapter.
 */
public final class ShayariHolder extends RecyclerView.ViewHolder {
    public LinearLayoutCompat layoutA;
    public LinearLayoutCompat layoutB;
    public LinearLayoutCompat layoutC;

    public LinearLayout layoutD;
    public TextView itemText;
    public ImageView imageA;
    public ImageView imageB;
    public ImageView imageC;
    public ImageView imageD;
    public TextView countA;
    public TextView countB;
    public TextView countC;
    public ShayariHolder(View view) {
        super(view);
    }
}

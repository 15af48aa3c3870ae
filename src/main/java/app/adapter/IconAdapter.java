/*
 * Shows a fixed strip of effect icons with a check mark on the selected one. A tap goes through
 * ActionClickListener mode 0. That listener stores the position in selectedIndex, passes the
 * icon's resource id to the hosting activity through SelectionListener, and refreshes all rows.
 * The first entry, -1, stands for no effect and is drawn with the ic_none drawable.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravavio.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class IconAdapter extends RecyclerView.Adapter<IconHolder> {

    public final int[] iconIds;
    public final AppCompatActivity context;
    public final SelectionListener listener;

    public int selectedIndex;


    public IconAdapter(AppCompatActivity context) {
        // Entry 0 is -1 rather than a drawable id; selectedIndex starts at 0, so the none entry is
        // checked first.
        this.iconIds = new int[]{-1, R.drawable.ic_all, R.drawable.ic_angry, R.drawable.ic_blur, R.drawable.ic_color, R.drawable.ic_cool,
                R.drawable.ic_cross, R.drawable.ic_cry, R.drawable.ic_girl, R.drawable.ic_1, R.drawable.ic_10, R.drawable.ic_11,
                R.drawable.ic_2, R.drawable.ic_3, R.drawable.ic_4, R.drawable.ic_5, R.drawable.ic_6, R.drawable.ic_7, R.drawable.ic_8,
                R.drawable.ic_happy, R.drawable.ic_heart};

        this.context = context;
        // The activity must implement SelectionListener, or this cast throws ClassCastException
        // when the adapter is built.
        this.listener = (SelectionListener) context;
    }

    @Override
    public final int getItemCount() {
        return this.iconIds.length;
    }

    @Override
    public final void onBindViewHolder(IconHolder iconHolder, int position) {
        // Hidden first because holders are recycled; only the selected row turns it back on below.
        iconHolder.checkmark.setVisibility(View.GONE);
        if (this.iconIds[position] == -1) {
            RequestManager requestManager = Glide.with(this.context.getApplicationContext());
            Drawable backColor = this.context.getResources().getDrawable(R.drawable.ic_none);
            // The none icon is loaded as a Drawable object because -1 is not a resource id Glide
            // could load.
            RequestBuilder<Drawable> requestBuilder = requestManager.load(backColor).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));
            requestBuilder.into(iconHolder.icon);
        } else {
            Glide.with(this.context.getApplicationContext()).load(this.iconIds[position]).into(iconHolder.icon);
        }
        if (this.selectedIndex == position) {
            iconHolder.checkmark.setVisibility(View.VISIBLE);
        }
        iconHolder.icon.setOnClickListener(new ActionClickListener(this, position, 0));
    }

    @Override
    public final IconHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_effect_editor, viewGroup, false);
        IconHolder iconHolder = new IconHolder(inflate);
        iconHolder.icon = (ImageView) inflate.findViewById(R.id.icon_item);
        iconHolder.checkmark = (ImageView) inflate.findViewById(R.id.icon_selected);
        return iconHolder;
    }
}

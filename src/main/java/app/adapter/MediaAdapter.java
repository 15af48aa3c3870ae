/*
 * Drives two grids chosen by constructor: mode 0 shows the user's selected photos as squares with
 * a remove button, and mode 1 lists slideshow themes with an overlay on the selected one. The
 * untyped fields change meaning per mode. In mode 0, imageLoader is a Glide RequestManager,
 * screenWidth the display width and items a ResultCallback. In mode 1, items is the theme list,
 * imageLoader the VideoPhotoActivity and screenWidth the selected theme index. Removal clicks go
 * to ItemClickListener mode 2, and theme clicks go to ActionClickListener mode 2.
 */
package app.adapter;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravavio.R;
import com.bravavio.utils.MyApplication;

import app.model.PhotoEntry;
import app.media.ThemeType;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int mode;
    public MyApplication app ;
    public Object items;
    public Object imageLoader;

    public int screenWidth;
    public LayoutInflater inflater;


    public MediaAdapter() {
        this.mode = 1;
    }

    /**
     * Swaps the two entries in the shared selected-image list and animates the move; synchronized
     * so two reorders on this adapter do not interleave.
     */
    public synchronized void moveItem(int from, int to) {
        Collections.swap(this.app.selectedImages, from, to);
        notifyItemMoved(from, to);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Mode 0 counts the shared selected-image list, so changes made elsewhere show on
                // the next refresh.
                return this.app.selectedImages.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoEntry photoEntry;
        switch (this.mode) {
            case 0:
                SelectedImageHolder imageHolder = (SelectedImageHolder) holder;
                imageHolder.itemView.setVisibility(View.VISIBLE);
                ArrayList<PhotoEntry> arrayList = this.app.selectedImages;
                // A position past the list end binds an empty PhotoEntry instead of throwing.
                if (arrayList.size() <= position) {
                    photoEntry = new PhotoEntry();
                } else {
                    photoEntry = arrayList.get(position);
                }
                ((RequestManager) this.imageLoader).load(photoEntry.imagePath).into(imageHolder.image);
                // The remove button is hidden while 2 or fewer photos are shown, so the last two
                // photos cannot be removed from this grid.
                if (getItemCount() <= 2) {
                    imageHolder.removeButton.setVisibility(View.GONE);
                } else {
                    imageHolder.removeButton.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams layoutParams = imageHolder.container.getLayoutParams();
                // Cells are square at a third of the display width: 1080 px gives 360 by 360.
                layoutParams.width = layoutParams.height = this.screenWidth / 3;
                imageHolder.container.setLayoutParams(layoutParams);
                imageHolder.removeButton.setOnClickListener(new ItemClickListener(this, position, photoEntry, 2));
                return;
            default:
                ThemeHolder themeHolder = (ThemeHolder) holder;
                ThemeType source = (ThemeType) ((ArrayList) this.items).get(position);
                Glide.with(this.app).load(source.getThumbnail()).into(themeHolder.thumbnail);
                themeHolder.title.setText(source.title);
                themeHolder.thumbnail.setOnClickListener(new ActionClickListener(this, position, 2));
                // Here screenWidth holds the selected theme index; ActionClickListener updates it
                // on a tap and refreshes.
                if (this.screenWidth == position) {
                    themeHolder.overlay.setVisibility(View.VISIBLE);
                } else {
                    themeHolder.overlay.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                View inflate = this.inflater.inflate(R.layout.tab_image_item, viewGroup, false);
                SelectedImageHolder imageHolder = new SelectedImageHolder(inflate);
                imageHolder.itemView = inflate;
                imageHolder.image = (ImageView) imageHolder.itemView.findViewById(R.id.image_view);
                imageHolder.removeButton = (ImageView) imageHolder.itemView.findViewById(R.id.btn_remove_img);
                imageHolder.container = (RelativeLayout) imageHolder.itemView.findViewById(R.id.container_view);
                ImageView imageView = (ImageView) imageHolder.itemView.findViewById(R.id.btn_cont);
                inflate.setVisibility(View.VISIBLE);
                return imageHolder;
            default:
                View inflate2 = this.inflater.inflate(R.layout.tab_theme_item, viewGroup, false);
                ThemeHolder themeHolder = new ThemeHolder(inflate2);
                themeHolder.thumbnail = (ImageView) inflate2.findViewById(R.id.image_view);
                themeHolder.title = (TextView) inflate2.findViewById(R.id.text_title);
                themeHolder.overlay = inflate2.findViewById(R.id.selected_border);
                return themeHolder;
        }
    }

    /**
     * Mode 0 constructor: photos come from the shared MyApplication instance and load through a
     * Glide RequestManager bound to the activity.
     */
    public MediaAdapter(AppCompatActivity context) {
        this.mode = 0;
        this.app = MyApplication.instance;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = Glide.with(context);
        // The width is read in pixels from the system display metrics.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
    }
}

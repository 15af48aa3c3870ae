/*
 * Handles a click on a thumbnail in one of three modes. Modes 0 and 1 come from the first
 * constructor and pick a theme in SinglePhotoEffectActivity or VideoEffectActivity: all checkmark
 * images are hidden, the clicked one is shown, the theme name goes into MyApplication.themeName,
 * and the theme is loaded and played. Mode 2 comes from the second constructor and picks a photo
 * in a FolderPhotoAdapter. The fields items and target hold different types in each mode, so they
 * must match the mode they were built with.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.StartActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.utils.MyApplication;

import java.util.ArrayList;

import app.adapter.FolderPhotoAdapter;
import app.adapter.FolderPhotoHolder;
import app.model.PhotoEntry;

public final class ThumbClickListener implements View.OnClickListener {
    private final int mode;
    private final Object owner;
    /**
     * An index into the owner's theme list or an adapter position, depending on mode.
     */
    private final int position;
    private final Object items;
    private final Object target;

    public ThumbClickListener(AppCompatActivity owner, ArrayList checkboxes, int position, ImageView thumb, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.items = checkboxes;
        this.position = position;
        this.target = thumb;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Hiding every checkmark first leaves only the clicked theme marked.
                for (ImageView checkbox : (ArrayList<ImageView>) items) {
                    checkbox.setVisibility(View.GONE);
                }
                SinglePhotoEffectActivity singlePhotoEffectActivity = (SinglePhotoEffectActivity) owner;
                // position must be a valid index into themeList, or get throws.
                MyApplication.themeName = (String) singlePhotoEffectActivity.themeList.get(position);
                ((ImageView) target).setVisibility(View.VISIBLE);
                singlePhotoEffectActivity.loadTheme(position);
                singlePhotoEffectActivity.themeRunnable.resumeMedia();
                break;

            case 1:
                for (ImageView checkbox : (ArrayList<ImageView>) items) {
                    checkbox.setVisibility(View.GONE);
                }
                VideoEffectActivity videoEffectActivity = (VideoEffectActivity) owner;
                MyApplication.themeName = videoEffectActivity.themeNames.get(position);
                ((ImageView) target).setVisibility(View.VISIBLE);
                videoEffectActivity.selectTheme(position);
                videoEffectActivity.playbackController.resumeMedia();
                break;

            default:
                // With adReady set, the photo is added to the app's selectedImages; without it,
                // only the listener is told and nothing is added.
                if (StartActivity.adReady) {
                    PhotoEntry img = (PhotoEntry) target;
                    int index = position;
                    FolderPhotoAdapter photoAdapter = (FolderPhotoAdapter) owner;
                    photoAdapter.selectedIndex = index;
                    // A thumbnail without a drawable is treated as an unusable picture, so a toast
                    // is shown instead of selecting it.
                    if (((FolderPhotoHolder) items).thumbnail.getDrawable() == null) {
                        Toast.makeText(photoAdapter.app, "Image currpted or not support.", Toast.LENGTH_LONG).show();
                    } else {
                        // The same photo can be added more than once, and count goes up with each
                        // pick, for example from 1 to 2 on a second pick.
                        photoAdapter.app.selectedImages.add(img);
                        img.count++;
                        // Only the clicked item is redrawn.
                        photoAdapter.notifyItemRangeChanged(index, 1);
                        PhotoSelectCallback photoSelectCallback = photoAdapter.listener;
                        if (photoSelectCallback != null) {
                            photoSelectCallback.onImagePicked(img);
                        }
                    }
                } else {
                    ((FolderPhotoAdapter) owner).selectedIndex = position;
                    PhotoSelectCallback photoSelectCallback2 = ((FolderPhotoAdapter) owner).listener;
                    if (photoSelectCallback2 != null) {
                        photoSelectCallback2.onImagePicked((PhotoEntry) target);
                    }
                }
                break;
        }
    }

    // constructor for the photo picker mode
    public ThumbClickListener(FolderPhotoAdapter photoAdapter, int position, FolderPhotoHolder holder, PhotoEntry photo) {
        this.mode = 2;
        this.owner = photoAdapter;
        this.position = position;
        this.items = holder;
        this.target = photo;
    }
}

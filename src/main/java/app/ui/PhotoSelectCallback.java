/*
 * Reacts to photo picks in PhotoSelectActivity according to kind. Kind 0 refreshes the photo grid
 * and shows the picked folder's name. With StartActivity.adReady set, kind 1 refreshes the
 * selected strip and scrolls to its last item; without it, kind 1 sends the picked image to uCrop
 * for a square crop. Other kinds refresh the count and the grid. onDone opens SwapPhotoActivity.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import listeners.AdGateListener;
import app.model.PhotoEntry;

import com.bravavio.activity.PhotoSelectActivity;
import com.bravavio.activity.StartActivity;
import com.bravavio.activity.SwapPhotoActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class PhotoSelectCallback implements AdGateListener {

    public final int kind;
    public final PhotoSelectActivity activity;

    public PhotoSelectCallback(PhotoSelectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onImagePicked(PhotoEntry photoEntry) {
        switch (this.kind) {
            case 0:
                this.activity.photoAdapter.notifyDataSetChanged();
                this.activity.folderNameText.setText(photoEntry.folderName);
                break;
            case 1:
                if (StartActivity.adReady) {
                    // The count text comes from the size of the shared selection list in the app
                    // object.
                    this.activity.selectedCountText.setText("" + this.activity.app.selectedImages.size());
                    this.activity.selectedAdapter.notifyDataSetChanged();
                    try {
                        // Scrolls to the newest selected image; with an empty selection this asks
                        // for position -1, and any exception is printed and ignored.
                        this.activity.selectedList.scrollToPosition(this.activity.app.selectedImages.size() - 1);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                } else {
                    PhotoSelectActivity photoSelectActivity = this.activity;
                    // The input is the picked file. The output is always CropImage.jpg in the
                    // cache directory, so each crop overwrites the previous one.
                    List singletonList = Collections.singletonList(new File(photoEntry.imagePath));
                    Uri fromFile = Uri.fromFile((File) singletonList.get(0));
                    Uri fromFile2 = Uri.fromFile(new File(photoSelectActivity.getCacheDir(), "CropImage.jpg"));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", fromFile);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", fromFile2);
                    // A 1:1 aspect ratio and a 1440 by 1440 size cap for the cropped result.
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
                    bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1440);
                    bundle.putInt("com.yalantis.ucrop.MaxSizeY", 1440);
                    // Style extras go into a second bundle that is merged into the first; -1 is
                    // the int form of opaque white (0xFFFFFFFF).
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("com.yalantis.ucrop.ToolbarColor", Color.parseColor("#000000"));
                    bundle2.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", -1);
                    if (Build.VERSION.SDK_INT < 35) {
                        bundle2.putInt("com.yalantis.ucrop.StatusBarColor", Color.parseColor("#000000"));
                    }
                    bundle2.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", -1);
                    bundle2.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                    bundle.putAll(bundle2);
                    intent.setClass(photoSelectActivity, UCropActivity.class);
                    intent.putExtras(bundle);
                    // The crop result comes back to the activity's onActivityResult under request
                    // code 69.
                    photoSelectActivity.startActivityForResult(intent, 69);
                    break;
                }
            default:
                this.activity.selectedCountText.setText("" + this.activity.app.selectedImages.size());
                this.activity.photoAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDone() {
        this.activity.startActivity(new Intent(this.activity, SwapPhotoActivity.class));
    }
}

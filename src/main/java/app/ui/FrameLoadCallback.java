/*
 * A Glide target that puts each decoded frame bitmap into the VideoPhotoActivity's coverImage once
 * its load finishes.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bravavio.activity.VideoPhotoActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Shows a loaded slideshow frame in the preview's cover image. */
public final class FrameLoadCallback extends CustomTarget<Bitmap> {
    public final VideoPhotoActivity activity;

    public FrameLoadCallback(VideoPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.coverImage.setImageBitmap(resource);
    }

    /**
     * There is nothing to release here: the bitmap stays in the cover image when Glide clears the
     * load.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}

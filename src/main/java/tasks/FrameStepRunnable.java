package tasks;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.media.ThumbnailHolder;
import imaging.ImageLoader;

/**
 * Kind 3: one step of a theme's frame animation. It draws the next frame of the ThumbnailHolder
 * into its ImageView and comes back after maxSize ms while an update is wanted and not paused.
 */
public final class FrameStepRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FrameStepRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ThumbnailHolder holder = (ThumbnailHolder) target;
        ImageView view = (ImageView) holder.viewRef.get();
        // Returning here ends the loop, because nothing is reposted; the animation stays stopped
        // until something posts this runnable again.
        if (!holder.pendingUpdate || holder.paused || view == null || holder.sources.isEmpty()) {
            return;
        }
        // The index steps before drawing and wraps after the last source; with 4 sources, index 3
        // goes to 0.
        holder.loadIndex = (holder.loadIndex + 1) % holder.sources.size();
        try {
            Bitmap frame = ImageLoader.decodeBitmap((String) holder.sources.get(holder.loadIndex), holder.decodeOptions, holder.loader.decodeParams);
            if (frame != null) {
                view.setImageBitmap(frame);
                view.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This reposts even when decoding threw or gave null, so a bad frame is skipped and the
        // animation keeps going.
        holder.handler.postDelayed(this, holder.maxSize);
    }
}

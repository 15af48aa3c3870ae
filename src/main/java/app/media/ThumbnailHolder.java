/*
 * Decodes the first source path into an ImageView and keeps a mutable bitmap of the same size that
 * later decodes can reuse. Update requests post a FrameStepRunnable to a Handler on the
 * constructing thread, but only once that bitmap exists. pause and resume gate this posting, and
 * the flag methods are synchronized.
 */
package app.media;

import imaging.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;

import tasks.FrameStepRunnable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public final class ThumbnailHolder {
	public final ImageLoader loader;
	public Bitmap bitmap = null;
	public final Handler handler = new Handler();
	public final ArrayList sources;
	public int loadIndex = -1;
	public BitmapFactory.Options decodeOptions;
	public final SoftReference viewRef;
	public boolean pendingUpdate = false;
	public boolean paused = false;
	public final int maxSize = 66;

	public ThumbnailHolder(final ImageLoader loader, final ImageView view, final ArrayList sources) {
		this.loader = loader;
		this.sources = sources;
		this.viewRef = new SoftReference(view);

		Bitmap bitmap = null;
		try {
			// decodeOptions is still null at this point, so the first decode passes null options.
			// Any exception leaves the view unchanged and no reusable bitmap is created.
			bitmap = ImageLoader.decodeBitmap((String)sources.get(0), decodeOptions, loader.decodeParams);
		} catch (final Exception e) {
		}

		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			// setImageBitmap wraps the bitmap in a BitmapDrawable, so the bitmap is read back from
			// the view's drawable.
			bitmap = ((BitmapDrawable)view.getDrawable()).getBitmap();
			if (bitmap != null) {
				// Reusable target so later decodes can draw into the same bitmap.
				this.bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
				decodeOptions = new BitmapFactory.Options();
				decodeOptions.inBitmap = this.bitmap;
				decodeOptions.inMutable = true;
				decodeOptions.inSampleSize = 1;
			}
		}
	}

	public synchronized void requestUpdate() {
		if (bitmap != null) {
			pendingUpdate = true;
			// While paused, only the flag is set, and resume posts the step later.
			if (!paused) handler.post(new FrameStepRunnable(3, ThumbnailHolder.this));
		}
	}

	public synchronized void clearPending() {
		pendingUpdate = false;
	}

	public synchronized void pause() {
		paused = true;
	}

	public synchronized void resume() {
		paused = false;
		// All posted steps are dropped before one fresh step is requested, so resuming does not
		// leave queued duplicates.
		handler.removeCallbacksAndMessages(null);
		requestUpdate();
	}
}

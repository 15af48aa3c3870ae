package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Settings of the theme frame animation (one shared instance), and the frame decoder that
 * ThumbnailHolder uses.
 */
public final class ImageLoader {
    public static ImageLoader instance;
    public final int kind;
    public String flagValue;
    public Object decodeParams;

    public ImageLoader(int kind) {
        this.kind = kind;
    }

    /**
     * Returns null when the file cannot be decoded, as BitmapFactory.decodeFile does.
     */
    public static Bitmap decodeBitmap(String path, BitmapFactory.Options options, Object params) {
        return BitmapFactory.decodeFile(path, options);
    }
}

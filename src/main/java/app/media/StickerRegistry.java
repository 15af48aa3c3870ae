package app.media;

import com.bravavio.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The stickers placed on the current editor screen (StickerViewTag entries, shared by the photo and
 * the video effect screens) and the sticker pictures offered in the sticker grid.
 */
public final class StickerRegistry {
    /**
     * Static, so it is shared by both editor screens; reset() clears only this list.
     */
    public static final ArrayList stickers = new ArrayList();
    /**
     * Despite its name, this holds drawable ids, in the sticker grid's order.
     */
    public static final ArrayList context = new ArrayList(Arrays.asList(R.drawable.sticker_circle,
            R.drawable.sticker_square, R.drawable.sticker_triangle, R.drawable.sticker_diamond));

    private StickerRegistry() {
    }

    public static void reset() {
        stickers.clear();
    }
}

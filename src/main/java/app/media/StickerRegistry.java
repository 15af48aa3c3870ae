package app.media;

import com.bravavio.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The stickers placed on the current editor screen (StickerViewTag entries, shared by the photo and
 * the video effect screens) and the sticker pictures offered in the sticker grid.
 */
public final class StickerRegistry {
    public static final ArrayList stickers = new ArrayList();
    public static final ArrayList context = new ArrayList(Arrays.asList(R.drawable.ic_all, R.drawable.ic_angry,
            R.drawable.ic_blur, R.drawable.ic_color, R.drawable.ic_cool, R.drawable.ic_cross, R.drawable.ic_cry,
            R.drawable.ic_girl, R.drawable.ic_1, R.drawable.ic_10, R.drawable.ic_11, R.drawable.ic_2, R.drawable.ic_3,
            R.drawable.ic_4, R.drawable.ic_5, R.drawable.ic_6, R.drawable.ic_7, R.drawable.ic_8, R.drawable.ic_happy,
            R.drawable.ic_heart));

    private StickerRegistry() {
    }

    public static void reset() {
        stickers.clear();
    }
}

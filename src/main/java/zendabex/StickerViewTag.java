/*
 * Pairs a sticker view with an integer index. StickerDragListener reads the sticker from each
 * entry of StickerRegistry.stickers to hide its handles.
 */
package zendabex;

import com.bravavio.stickerdata.ClgSingleFingerView;

public final class StickerViewTag {
    public final ClgSingleFingerView sticker;
    public final int index;

    public StickerViewTag(ClgSingleFingerView clgSingleFingerView, int index) {
        this.sticker = clgSingleFingerView;
        this.index = index;
    }
}

/*
 * Immutable holder for a sticker's integer id, set once in the constructor.
 */
package zendabex;

public final class StickerIdHolder {
    public final int id;

    public StickerIdHolder(int i) {
        this.id = i;
    }
}

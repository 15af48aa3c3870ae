package app.adapter;

/**
 * Callback notified with the value of a clicked list item.
 */
public interface ItemSelectCallback {
    /**
     * Receives the tag stored on the clicked view, which is the item value.
     */
    void accept(Integer color);
}

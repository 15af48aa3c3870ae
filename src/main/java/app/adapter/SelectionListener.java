/*
 * Receives IconAdapter's picked icon resource id, or -1 for none.
 */
package app.adapter;

public interface SelectionListener {
    void onSelected(int iconRes);
}

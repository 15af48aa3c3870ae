/*
 * Applies the tapped grid cell's font or colour to the editor's text field, picking the array by
 * kind and the entry by the cell position.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.bravavio.activity.TextStickerActivity;

/** Taps in the text sticker editor's grids: 2 font, 1 text colour, 0 outline colour. */
public final class TextStyleClickListener implements AdapterView.OnItemClickListener {
    public final TextStickerActivity activity;
    public final int kind;

    public TextStyleClickListener(TextStickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2:
                // The typeface is loaded from the app's assets again on every tap, using the file
                // name at the tapped position.
                activity.textInput.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]));
                return;
            case 1:
                activity.textInput.setTextColor(TextStickerActivity.colorPalette[position]);
                return;
            default:
                // Radius 6 with zero offset draws the colour as an even glow around each glyph,
                // which serves as the outline.
                activity.textInput.setShadowLayer(6f, 0f, 0f, TextStickerActivity.strokeColors[position]);
                return;
        }
    }
}

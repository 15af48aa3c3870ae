package app.ui;

import android.view.Gravity;
import android.view.View;

import com.bravavio.activity.TextStickerActivity;

/**
 * Buttons of the text sticker editor's alignment panel: 0 (Enter) moves the text to the next
 * alignment, left, centre, right; 1 (Back) puts it back in the centre.
 */
public final class ShadowClickListener implements View.OnClickListener {
    private static final int[] ALIGNMENTS = {Gravity.START | Gravity.CENTER_VERTICAL, Gravity.CENTER,
            Gravity.END | Gravity.CENTER_VERTICAL};
    public final TextStickerActivity activity;
    public final int kind;

    public ShadowClickListener(TextStickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // Gravity must equal an entry exactly, and any other value restarts the cycle at left.
            // E.g. centre (index 1) goes to right, and right wraps to left.
            int next = 0;
            for (int i = 0; i < ALIGNMENTS.length; i++) {
                if (activity.textInput.getGravity() == ALIGNMENTS[i]) {
                    next = (i + 1) % ALIGNMENTS.length;
                }
            }
            activity.textInput.setGravity(ALIGNMENTS[next]);
        } else {
            activity.textInput.setGravity(Gravity.CENTER);
        }
    }
}

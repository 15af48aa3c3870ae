package app.ui;

import android.content.DialogInterface;

import com.bravavio.activity.MusicTrimActivity;

/** Kind 0: OK on the trim screen's error dialog closes the screen. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MusicTrimActivity activity;

    public DialogClickListener(int kind, MusicTrimActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The button index is not checked, so every button of the dialog closes the screen.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}

package app.ui;

import android.content.DialogInterface;

import com.bravavio.activity.MusicTrimActivity;

/** Kind 0: the trim screen's loading dialog was cancelled; reading stops and the screen closes. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final MusicTrimActivity activity;

    public CancelListener(int kind, MusicTrimActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Clearing the flag makes LoadCallback.reportProgress return false on its next call, and that
     * is what ends the reading.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.isDialogShowing = false;
    }
}

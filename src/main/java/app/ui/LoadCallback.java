package app.ui;

import com.bravavio.activity.MusicTrimActivity;

import sound.MediaProcessor;

/**
 * The trim screen's loading progress: moves the dialog's bar at most every 100 ms and keeps
 * reading while the dialog is up.
 */
public final class LoadCallback implements MediaProcessor.ProgressListener {
    public final MusicTrimActivity activity;

    public LoadCallback(MusicTrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean reportProgress(double fraction) {
        MusicTrimActivity a = this.activity;
        long now = System.currentTimeMillis();
        // The bar moves only once more than 100 ms have passed since its last move. E.g. fraction
        // 0.25 with max 100 sets 25.
        if (now - a.startTime > 100) {
            a.progressDialog.setProgress((int) (a.progressDialog.getMax() * fraction));
            a.startTime = now;
        }
        // Returning false stops the reading, which happens once CancelListener has cleared the
        // flag.
        return a.isDialogShowing;
    }
}

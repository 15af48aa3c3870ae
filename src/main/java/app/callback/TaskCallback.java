package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Media scanner callback; kind 11 is the trimmed song being scanned.
 */
public final class TaskCallback implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Stored only; onScanCompleted logs the same way for every kind.
     */
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // uri is null when the scan failed; this only logs.
        Log.d("TaskCallback", "scanned " + path + " " + uri);
    }
}

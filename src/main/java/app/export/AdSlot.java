package app.export;

import com.bravavio.activity.SinglePhotoEffectActivity;

import app.ui.ProgressUpdateRunnable;
import app.ui.SaveCompleteRunnable;
import progress.ProgressHandler;

/**
 * FFmpeg callback of an export's last step (not an ad). Kind 9: the single photo editor's merge;
 * progress goes to its dialog, success marks the export done and shows the saved panel, failure
 * closes the dialog.
 */
public final class AdSlot implements ProgressHandler {
    public final Object owner;
    public final Object outputPath;
    /**
     * Only kind 9 acts; every other kind is a no-op in all three callbacks.
     */
    public final int kind;

    /**
     * The boolean is not stored, and outputPath is kept but not read here.
     */
    public AdSlot(Object owner, Object outputPath, int kind, boolean unused) {
        this.owner = owner;
        this.outputPath = outputPath;
        this.kind = kind;
    }

    @Override
    public void onProgress(float progress) {
        switch (kind) {
            // Posted with runOnUiThread so the dialog is touched only on the UI thread.
            case 9:
                ((SinglePhotoEffectActivity) owner).runOnUiThread(new ProgressUpdateRunnable(this, progress, 1));
                return;
            default:
                return;
        }
    }

    @Override
    public void onHide() {
        switch (kind) {
            case 9:
                ((SinglePhotoEffectActivity) owner).runOnUiThread(new SaveCompleteRunnable(this, 0));
                return;
            default:
                return;
        }
    }

    @Override
    public void onFinish() {
        switch (kind) {
            case 9:
                SinglePhotoEffectActivity activity = (SinglePhotoEffectActivity) owner;
                // Set before the post, so the runnable already sees the export as done.
                activity.isExporting = true;
                activity.runOnUiThread(new SaveCompleteRunnable(this, 1));
                return;
            default:
                return;
        }
    }
}

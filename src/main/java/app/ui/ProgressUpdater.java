/*
 * Runnable that writes one progress step to ProgressActivity's status text and bar; it touches
 * views, so it has to run on the UI thread.
 */
package app.ui;

import com.bravavio.activity.ProgressActivity;

/**
 * Maps stage progress to one bar: kind 0 fills 0 to 25%, other kinds fill 25 to 100%; for example
 * 40 in the second stage shows 30+25 = 55%. Kind 2 reports a failed export.
 */
public final class ProgressUpdater implements Runnable {

    public final int kind;
    public final ProgressActivity activity;
    public final int progress;

    public ProgressUpdater(ProgressActivity activity, int progress, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressActivity progressActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The int cast truncates: a progress of 50 gives 12, not 12.5.
                int percent = (int) ((this.progress * 25.0f) / 100.0f);
                // %02d pads to two digits, so 5 is shown as "05%".
                progressActivity.statusText.setText(String.format("Preparing Video %02d%%", percent));
                progressActivity.progressBar.setProgress(percent);
                return;
            case 2:
                // Only the text changes; the bar keeps its last value.
                progressActivity.statusText.setText("Video creation failed");
                return;
            default:
                // A progress of 100 maps to 75, so the bar ends at exactly 100. For example, 10
                // gives 7, shown as 32%.
                int stagePercent = (int) ((this.progress * 75.0f) / 100.0f);
                progressActivity.statusText.setText(String.format("Creating Video %02d%%", stagePercent + 25));
                progressActivity.progressBar.setProgress(stagePercent + 25);
                return;
        }
    }
}

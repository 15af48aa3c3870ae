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

    public ProgressUpdater(ProgressActivity progressActivity, int i, int i2) {
        this.kind = i2;
        this.activity = progressActivity;
        this.progress = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.progress;
        ProgressActivity progressActivity = this.activity;
        switch (i) {
            case 0:
                // The int cast truncates: 50 becomes 12, not 13.
                int i3 = (int) ((((float) i2) * 25.0f) / 100.0f);
                progressActivity.statusText.setText(String.format("Preparing Video %02d%%", new Object[]{Integer.valueOf(i3)}));
                progressActivity.progressBar.setProgress(i3);
                return;
            case 2:
                progressActivity.statusText.setText("Video creation failed");
                return;
            default:
                int i4 = (int) ((((float) i2) * 75.0f) / 100.0f);
                progressActivity.statusText.setText(String.format("Creating Video %02d%%", new Object[]{Integer.valueOf(i4 + 25)}));
                progressActivity.progressBar.setProgress(i4 + 25);
                return;
        }
    }
}

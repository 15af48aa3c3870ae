/*
 * Pushes a progress value to one of several screens, with the kind choosing the target type and
 * the text. Kinds 0 and 1 take a fraction and show a whole percent in SinglePhotoEffectActivity's
 * dialog. Kinds 2 to 4 print the value as given with two decimals. Any other kind forwards it as
 * an int to the app's ProgressActivity on that activity's UI thread.
 */
package app.ui;

import com.bravavio.activity.ProgressActivity;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.bravavio.activity.VideoEffectActivity;
import com.bravavio.service.CreateVideoService;


import app.export.AdSlot;
import app.holder.DispatchHolder;
import listener.EffectResultCallback;
import progress.ProgressHandler;

public final class ProgressUpdateRunnable implements Runnable {

    private final int kind;
    private final ProgressHandler target;
    private final float progress;

    public ProgressUpdateRunnable(ProgressHandler target, float progress, int kind) {
        this.kind = kind;
        this.target = target;
        this.progress = progress;
    }

    @Override
    public final void run() {
        float progress = this.progress;
        ProgressHandler target = this.target;
        switch (kind) {
            case 0: {
                // progress arrives as a fraction of one
                int progressInt = (int) ((progress) * 100.0f);
                // Values outside 0 to 100 leave the text unchanged.
                if (progressInt >= 0 && progressInt <= 100) {
                    SinglePhotoEffectActivity singlePhotoEffectActivity = (SinglePhotoEffectActivity) ((DispatchHolder) target).target;
                    singlePhotoEffectActivity.dialogMessage.setText("Rendering Video (" + progressInt + "%)...");
                } else {
                    String.valueOf(progressInt);
                }
                return;
            }

            case 1: {
                AdSlot slot = (AdSlot) target;
                int progressInt = (int) ((progress) * 100.0f);
                if (progressInt >= 0 && progressInt <= 100) {
                    ((SinglePhotoEffectActivity) slot.owner).dialogMessage.setText("Exporting Video (" + progressInt + "%)...");
                } else {
                    String.valueOf(progressInt);
                }
                return;
            }

            case 2: {
                EffectResultCallback fixProgressCallback = (EffectResultCallback) target;
                // No scaling here, so 12.5 shows as "Video Fixing....12.50%" in a locale that uses
                // a dot as the decimal separator.
                fixProgressCallback.activity.progressText.setText("Video Fixing...." + String.format("%.02f", Float.valueOf((progress))) + "%");
                return;
            }

            case 3: {
                VideoEffectActivity videoEffectActivity = (VideoEffectActivity) ((DispatchHolder) target).target;
                videoEffectActivity.percentText.setText("Rendering Video (" + String.format("%.02f", Float.valueOf(progress)) + "%)...");
                return;
            }

            case 4: {
                AdSlot slot = (AdSlot) target;
                VideoEffectActivity videoEffectActivity = (VideoEffectActivity) slot.owner;
                videoEffectActivity.percentText.setText("Rendering Video (" + String.format("%.02f", Float.valueOf(progress)) + "%)...");
                return;
            }

            default: {
                // The value is cast straight to int, so 37.9 is sent as 37; nothing is sent while
                // no ProgressActivity is registered.
                ProgressActivity progressActivity = ((CreateVideoService) ((DispatchHolder) target).target).app.progressListener;
                if (progressActivity != null) {
                    progressActivity.runOnUiThread(new ProgressUpdater(
                            progressActivity,
                            (int) (progress),
                            1
                    ));
                }
                return;
            }
        }
    }

}

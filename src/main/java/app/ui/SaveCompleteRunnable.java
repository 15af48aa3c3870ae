/*
 * Finishes an export for the SinglePhotoEffectActivity held by an AdSlot. Kind 0 only dismisses
 * the loading dialog. Any other kind, while isExporting is set, clears the temporary renders and
 * turns the dialog into a result screen whose title opens the saved video at slot.outputPath.
 */
package app.ui;

import android.view.View;

import com.bravavio.activity.SinglePhotoEffectActivity;

import java.io.File;

import app.export.AdSlot;
import app.media.AppStorage;

public final class SaveCompleteRunnable implements Runnable {

    private final int kind;
    private final AdSlot holder;

    public SaveCompleteRunnable(AdSlot adSlot, int kind) {
        this.kind = kind;
        this.holder = adSlot;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SinglePhotoEffectActivity) holder.owner).loadingDialog.dismiss();
                return;

            default:
                AdSlot slot = holder;
                // When isExporting is false, the screen is left as it is.
                if (((SinglePhotoEffectActivity) slot.owner).isExporting) {
                    // the intermediate render files are no longer needed
                    File file = new File(AppStorage.cacheDir, ".lastvideos");
                    if (file.exists()) {
                        // Every file in the folder is deleted, including renders from earlier
                        // runs; the folder itself stays.
                        for (File file2 : file.listFiles()) {
                            file2.delete();
                        }
                    }
                    SinglePhotoEffectActivity singlePhotoEffectActivity = (SinglePhotoEffectActivity) slot.owner;
                    singlePhotoEffectActivity.resultLayout.setVisibility(View.VISIBLE);
                    singlePhotoEffectActivity.dialogMessage.setText("Your video was saved successfully.");
                    singlePhotoEffectActivity.subtitleTextView.setText("Click the Play button to watch your beautiful video.");
                    // VideoActionListener kind 2 receives the path of the saved file.
                    singlePhotoEffectActivity.titleTextView.setOnClickListener(new VideoActionListener(singlePhotoEffectActivity, 2, (String) slot.outputPath));
                }
                return;
        }
    }

}

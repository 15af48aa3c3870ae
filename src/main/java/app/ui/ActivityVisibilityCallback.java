/*
 * Hides views in a SinglePhotoEffectActivity when an ad load succeeds or fails, and the kind given
 * at construction chooses which views. On failure, kind 0 works on views inside the activity's
 * loadingDialog, while every other kind works on the activity's own layout.
 */
package app.ui;

import android.view.View;

import com.bravavio.R;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ActivityVisibilityCallback extends AdListener {

    private final int kind;
    private final SinglePhotoEffectActivity activity;

    public ActivityVisibilityCallback(SinglePhotoEffectActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Only kind 1 reacts to a successful load; other kinds leave the views as they are.
        switch (kind) {
            case 1:
                activity.findViewById(R.id.js).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                activity.loadingDialog.findViewById(R.id.group).setVisibility(View.GONE);
                activity.loadingDialog.findViewById(R.id.js).setVisibility(View.GONE);
                break;

            // Hides the cancel button as well as the js view, both looked up in the activity
            // itself rather than in loadingDialog.
            default:
                activity.findViewById(R.id.js).setVisibility(View.GONE);
                activity.findViewById(R.id.dialogCancelButton).setVisibility(View.GONE);
                break;
        }
    }

}

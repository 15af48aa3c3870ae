package app.ui;

import android.view.View;

import com.bravavio.R;
import com.bravavio.activity.SinglePhotoEffectActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Kind 0 handles the ad inside the loading dialog; other kinds handle the ad on the activity's own
 * layout.
 */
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
        switch (kind) {
            case 1:
                SinglePhotoEffectActivity interstitialActivity = activity;
                interstitialActivity.findViewById(R.id.js).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            case 0:
                SinglePhotoEffectActivity singlePhotoEffectActivity = activity;
                // A failed load hides both the ad group and the spinner so the dialog shows no
                // empty space.
                singlePhotoEffectActivity.loadingDialog.findViewById(R.id.group).setVisibility(View.GONE);
                singlePhotoEffectActivity.loadingDialog.findViewById(R.id.js).setVisibility(View.GONE);
                break;

            default:
                SinglePhotoEffectActivity activity2 = activity;
                activity2.findViewById(R.id.js).setVisibility(View.GONE);
                activity2.findViewById(R.id.dialogCancelButton).setVisibility(View.GONE);
                break;
        }
    }

}

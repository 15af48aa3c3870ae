package app.ui;

import android.view.View;

import com.bravavio.R;
import com.bravavio.activity.VideoEffectActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The video-effect screen's banner listener: a failed load hides the banner slot and its frame;
 * a loaded banner hides the placeholder.
 */
public final class BannerAdListener extends AdListener {
    public final VideoEffectActivity activity;
    public final int kind;

    public BannerAdListener(VideoEffectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * A failed load leaves nothing to show, so both the slot and the frame around it are removed
     * from the layout.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        activity.findViewById(R.id.bannerContainer).setVisibility(View.GONE);
        activity.findViewById(R.id.BannerContainerlayout).setVisibility(View.GONE);
    }

    /**
     * Only the slot is hidden here; the surrounding frame stays visible.
     */
    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.bannerContainer).setVisibility(View.GONE);
    }
}

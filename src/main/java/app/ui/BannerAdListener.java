package app.ui;

import android.view.View;

import com.bravavio.R;
import com.bravavio.activity.VideoEffectActivity;

/**
 * The video-effect screen's banner listener: a failed load hides the banner slot and its frame;
 * a loaded banner hides the placeholder.
 */
public final class BannerAdListener extends M1.c_2 {
    public final VideoEffectActivity activity;
    public final int kind;

    public BannerAdListener(VideoEffectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void b(M1.k_2 adError) {
        activity.findViewById(R.id.bannerContainer).setVisibility(View.GONE);
        activity.findViewById(R.id.BannerContainerlayout).setVisibility(View.GONE);
    }

    @Override
    public void i() {
        activity.findViewById(R.id.bannerContainer).setVisibility(View.GONE);
    }
}

/*
 * Maps each mode number to one screen and toggles that screen's ad views when a banner finishes
 * loading. A failure hides the banner container and, depending on the screen, the outer
 * BannerContainerlayout, the ad placeholder or the start screen's shimmer. A success hides only
 * the banner container, and only for modes 2, 4, 6, 8, 9 and 10. The target is cast to the
 * screen's activity class on each callback, so the mode and target given to the constructor must
 * match, for example mode 8 with a ContentActivity as AdProxyListener builds it.
 */
package app.ui;

import android.view.View;

import com.bravavio.R;
import com.bravavio.activity.MusicTrimActivity;
import com.bravavio.activity.PhotoEditActivity;
import com.bravavio.activity.PhotoSelectActivity;
import com.bravavio.activity.ProgressActivity;
import com.bravavio.activity.SavedVideoActivity;
import com.bravavio.activity.ShareVideoActivity;
import com.bravavio.activity.ShayariActivity;
import com.bravavio.activity.StartActivity;
import com.bravavio.activity.SwapPhotoActivity;
import com.bravavio.activity.VideoPhotoActivity;

import app.promo.ContentActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdVisibilityListener extends AdListener {
    /**
     * Picks the screen: 0 MusicTrimActivity, 1 PhotoEditActivity, 2 PhotoSelectActivity, 3
     * ProgressActivity, 4 SavedVideoActivity, 5 ShareVideoActivity, 6 ShayariActivity, 7
     * StartActivity, 8 ContentActivity, 9 SwapPhotoActivity, 10 VideoPhotoActivity.
     */
    public final int mode;
    public final Object target;

    public AdVisibilityListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (this.mode) {
            case 0:
                ((MusicTrimActivity) this.target).findViewById(R.id.ad_placeholder).setVisibility(View.GONE);
                ((MusicTrimActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            case 1:
                ((PhotoEditActivity) this.target).findViewById(R.id.ad_placeholder).setVisibility(View.GONE);
                ((PhotoEditActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            case 2:
                ((PhotoSelectActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                ((PhotoSelectActivity) this.target).findViewById(R.id.BannerContainerlayout).setVisibility(View.GONE);
                return;
            // Mode 3 is the one failure path that makes something visible: the progress screen
            // shows its ad_placeholder in place of the banner container.
            case 3:
                ((ProgressActivity) this.target).findViewById(R.id.ad_placeholder).setVisibility(View.VISIBLE);
                ((ProgressActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            case 4:
                ((SavedVideoActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                ((SavedVideoActivity) this.target).findViewById(R.id.BannerContainerlayout).setVisibility(View.GONE);
                return;
            case 5:
                ((ShareVideoActivity) this.target).findViewById(R.id.ad_placeholder).setVisibility(View.GONE);
                ((ShareVideoActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            case 6:
                ((ShayariActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                ((ShayariActivity) this.target).findViewById(R.id.BannerContainerlayout).setVisibility(View.GONE);
                return;
            // The start screen only has its loading shimmer to clear, and its banner container is
            // left as it is.
            case 7:
                ((StartActivity) this.target).findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                return;
            case 8:
                ((ContentActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                ((ContentActivity) this.target).findViewById(R.id.BannerContainerlayout).setVisibility(View.GONE);
                return;
            case 9:
                ((SwapPhotoActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                ((SwapPhotoActivity) this.target).findViewById(R.id.BannerContainerlayout).setVisibility(View.GONE);
                return;
            // Mode 10 lands here, and so does any number outside 0 to 10, whose target is then
            // cast to VideoPhotoActivity.
            default:
                ((VideoPhotoActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                ((VideoPhotoActivity) this.target).findViewById(R.id.BannerContainerlayout).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        // Modes 0, 1, 3, 5 and 7 fall to the default and change nothing on success, leaving their
        // views as the layout set them.
        switch (this.mode) {
            case 2:
                ((PhotoSelectActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            case 4:
                ((SavedVideoActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            case 6:
                ((ShayariActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            case 8:
                ((ContentActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            case 9:
                ((SwapPhotoActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            case 10:
                ((VideoPhotoActivity) this.target).findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}

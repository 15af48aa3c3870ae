/*
 * Shows a native ad on the start screen once it arrives. If the activity is already destroyed, the
 * ad is destroyed and dropped. Otherwise it is kept in the activity's nativeAd, and the template
 * view is shown in place of the shimmer placeholder, given a fresh NativeAdStyles and bound to the
 * ad.
 */
package app.ui;

import android.view.View;

import com.bravavio.R;
import com.bravavio.activity.StartActivity;
import com.bravavio.nativead.TemplateView;

import app.nativead.NativeAdStyles;
import app.di.Cb;
import com.google.android.gms.ads.nativead.OnNativeAdLoadedListener;

public final class NativeAdLoadHandler implements OnNativeAdLoadedListener {
    public final StartActivity activity;

    public NativeAdLoadHandler(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onNativeAdLoaded(Cb ad) {
        StartActivity startActivity = this.activity;
        if (startActivity.isDestroyed()) {
            ad.destroy();
            return;
        }
        startActivity.nativeAd = ad;
        NativeAdStyles styles = new NativeAdStyles();
        TemplateView template = this.activity.findViewById(R.id.my_template);
        template.setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
        template.setStyles(styles);
        template.setNativeAd(ad);
    }
}

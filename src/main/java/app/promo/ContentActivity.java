package app.promo;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.bravavio.R;
import com.bravavio.activity.StartActivity;

import app.ui.AdProxyListener;
import app.ui.StartClickListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import ads.AdRequest;
import ads.AdRequestBuilder;

/**
 * The home screen's exit dialog: Exit closes the app, Cancel closes the dialog, Rate opens the store page.
 * Its banner loads into StartActivity.adView; AdProxyListener mode 0 takes its load results.
 */
public class ContentActivity extends Dialog {
    public ContentActivity(StartActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_exit_home);
        findViewById(R.id.exit_home_yes).setOnClickListener(new StartClickListener(activity, 1));
        findViewById(R.id.exit_home_no).setOnClickListener(new StartClickListener(activity, 2));
        findViewById(R.id.exit_home_rate).setOnClickListener(new StartClickListener(activity, 4));
        FrameLayout frameLayout = findViewById(R.id.adContainerView);
        // Each dialog makes a new AdView and replaces activity.adView.
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.banner_ad_unit));
        frameLayout.addView(activity.adView);
        // The size and ad unit are set before loadAd, which AdView requires.
        activity.adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        activity.adView.loadAd(new AdRequest(new AdRequestBuilder(12)));
        activity.adView.setAdListener(new AdProxyListener(activity, this, frameLayout));
    }
}

/*
 * Defines an abstract BaseAdHolder subtype that concrete classes complete to expose dimensions, a
 * view and ad results, fill a FrameLayout container, and release resources. Its one concrete
 * member passes the parameters to the superclass.
 */
package app.di;

import android.view.View;
import android.widget.FrameLayout;

public abstract class NativeAdHolder extends BaseAdHolder {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract View getView();

    public abstract client.AdResponse getAdSize();

    public abstract AdResult getNativeAd();

    public abstract AdResult getVideoController();

    public abstract void destroy();

    public abstract void populate(FrameLayout containerView, client.MobileAd mobileAd);

    public NativeAdHolder(common.AdParameters adResponse) {
        super(adResponse);
    }
}

// Stand-in for the Google native-ads template TemplateView.
package com.bravavio.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public app.nativead.NativeAdStyles styles;
    public app.di.NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(app.nativead.NativeAdStyles styles) {
        this.styles = styles;
    }

    /**
     * Only stores it; the real template fills its views.
     */
    public void setNativeAd(app.di.NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}

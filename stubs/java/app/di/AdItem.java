// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdItem {
    public AdView adView;
    public ClickTracker clickRecorder;
    public android.widget.ImageView.ScaleType getScaleType(){return null;}
}

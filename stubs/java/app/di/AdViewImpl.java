// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdViewImpl implements AdView {
    public android.view.View getView(){return null;}
    public java.util.Map getEventMap(){return null;}
    public java.util.Map getMetaMap(){return null;}
}

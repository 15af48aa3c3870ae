// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AdSink {
    public void onEvent(boolean a0){}
}

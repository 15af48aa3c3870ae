// Stand-in for the Google Mobile Ads NativeAd implementation (j = destroy).
package app.di;

public abstract class Cb extends NativeAd {
    public void j() {
        destroy();
    }
}

// Stand-in for Google Mobile Ads NativeAd.
package app.di;

public abstract class NativeAd {
    public abstract void destroy();
}

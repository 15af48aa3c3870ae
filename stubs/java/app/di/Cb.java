// Stand-in for the Google Mobile Ads NativeAd implementation.
package app.di;

public abstract class Cb extends NativeAd {
}

// Stand-in for a Google Mobile Ads SDK internal (the ad view delegate holder), compile-only.
package adsutil;

public class AdViewDelegateHolder {
    public Object c, i;
}

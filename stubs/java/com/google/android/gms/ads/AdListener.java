// Stand-in for Google Mobile Ads AdListener (b = onAdFailedToLoad, i = onAdLoaded; a, d, j, o the other callbacks).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b(LoadAdError loadAdError) {
    }

    public void d() {
    }

    public void i() {
    }

    public void j() {
    }

    public void o() {
    }
}

// Stand-in for Google Mobile Ads AdListener (b = onAdFailedToLoad, i = onAdLoaded; a, d, j, o the other callbacks).
package M1;

public abstract class c_2 {
    public void a() {
    }

    public void b(k_2 loadAdError) {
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

// Stand-in for a Google Mobile Ads SDK internal (the ad view's video controller), compile-only.
package z2;

public class g_2 {
    public void S(T1.x0_2 a0){}
}

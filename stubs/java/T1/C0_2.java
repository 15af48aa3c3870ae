// Stand-in for a Google Mobile Ads SDK internal (the ad view delegate holder), compile-only.
package T1;

public class C0_2 {
    public Object c, i;
}

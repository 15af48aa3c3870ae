// Stand-in for a Google Mobile Ads SDK internal (remote video controller), compile-only.
package T1;

public class x0_2 {
}

// Stand-in for a Google Mobile Ads SDK internal (search-ads query parameters), compile-only.
package C2;

public class j_2 {
    public Object h, i, k, l;
}

// Stand-in for a Google Mobile Ads SDK internal (not served): only the members DispatchHolder uses.
package results;

public class LoadResult {
    public int status;
    public Object value;
}

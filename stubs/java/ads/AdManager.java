// Stand-in for a Google Mobile Ads SDK internal (not served): only the members DispatchHolder uses.
package ads;

public class AdManager {
    public static AdInstance defaultInstance;
}

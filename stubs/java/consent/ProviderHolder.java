// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

public class ProviderHolder {
    public ResultPoster poster;

    public ResultPoster getPoster() {
        return poster;
    }
}

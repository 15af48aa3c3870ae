// Stand-in for UMP ConsentRequestParameters (not served): only the members DispatchHolder uses.
package consentinfo;

public class ConsentParams {
    public ConsentInfo consentInfo;
}

// Stand-in for Google Mobile Ads AdRequest.Builder (the name used by ProgressActivity and ShareVideoActivity).
package adrequest;

import java.util.HashSet;

public class RequestOptionsBuilder {
    public final HashSet testDevices = new HashSet();
}

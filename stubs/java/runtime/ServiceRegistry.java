// Stand-in for a Google Mobile Ads SDK internal (not served): only the members DispatchHolder uses.
package runtime;

import ads.AdManager;

public class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public AdManager adManager;
}

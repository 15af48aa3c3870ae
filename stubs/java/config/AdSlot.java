// Stand-in for a Google Mobile Ads SDK internal (not served): only the members DispatchHolder uses.
package config;

import java.util.HashMap;

public class AdSlot {
    public final HashMap pending = new HashMap();
}

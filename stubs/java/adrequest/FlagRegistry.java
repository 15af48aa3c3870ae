// Stand-in for the Google Mobile Ads flag registry (the name used by ProgressActivity and ShareVideoActivity); the background-load flag is off.
package adrequest;

import java.util.HashMap;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final HashMap flags = new HashMap();
}

// Stand-in for the Google Mobile Ads flag registry (the name used by SinglePhotoEffectClickListener); the background-load flag is off.
package app.adrequest;

import java.util.HashMap;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final HashMap reader = new HashMap();
}

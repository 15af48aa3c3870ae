// Stand-in for the Google Mobile Ads flag registry (the name used by StartActivity); the background-load flag is off.
package app.request;

import java.util.HashMap;

public class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();
    public final HashMap flags = new HashMap();
}

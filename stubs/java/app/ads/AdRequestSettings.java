// Stand-in for Google Mobile Ads RequestConfiguration (the name StartActivity uses).
package app.ads;

import java.util.List;

public class AdRequestSettings extends com.google.android.gms.ads.RequestConfiguration {
    public AdRequestSettings(List testDeviceIds) {
        super(testDeviceIds);
    }
}

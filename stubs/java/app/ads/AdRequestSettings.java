// Stand-in for Google Mobile Ads RequestConfiguration (the name StartActivity uses).
package app.ads;

import java.util.List;

public class AdRequestSettings extends M1.AdsInitListener {
    public AdRequestSettings(List testDeviceIds) {
        super(testDeviceIds);
    }
}

// Stand-in for Google Mobile Ads RequestConfiguration (test device ids).
package M1;

import java.util.List;

public class AdsInitListener {
    public final List testDeviceIds;

    public AdsInitListener(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}

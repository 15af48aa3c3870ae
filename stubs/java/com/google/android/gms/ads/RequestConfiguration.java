// Stand-in for Google Mobile Ads RequestConfiguration (test device ids).
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public final List testDeviceIds;

    public RequestConfiguration(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}

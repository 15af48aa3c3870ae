// Stand-in for UMP ConsentInformation: requests are allowed.
package com.google.android.ump;

public class ConsentInformation {
    /**
     * Always true here; UMP answers by consent status.
     */
    public boolean canRequestAds() {
        return true;
    }
}

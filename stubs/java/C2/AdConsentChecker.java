// Stand-in for UMP ConsentInformation: requests are allowed.
package C2;

public class AdConsentChecker {
    public boolean canRequestAds() {
        return true;
    }
}

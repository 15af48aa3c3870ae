// Stand-in for UMP ConsentDebugSettings (not served): only the members DispatchHolder uses.
package consentinfo;

public class ConsentInfo {
    public final boolean testDevice;
    public final Object builder;

    public ConsentInfo(boolean testDevice, Object builder) {
        this.testDevice = testDevice;
        this.builder = builder;
    }
}

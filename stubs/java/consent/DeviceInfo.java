// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

public class DeviceInfo {
    public int osType;
    public int apiLevel;
    public String model;
}

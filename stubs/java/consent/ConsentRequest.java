// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

import java.util.List;
import java.util.Map;

/** The consent info request body. */
public class ConsentRequest {
    public final int kind;
    public Map parameters;
    public List debugFlags;
    public String appId;
    public Boolean underAge;
    public String languageTag;
    public DeviceInfo deviceInfo;
    public Object screenInfo;
    public Object appInfo;
    public Object sdkInfo;

    public ConsentRequest(int kind) {
        this.kind = kind;
    }
}

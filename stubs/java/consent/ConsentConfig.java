// Stand-in for a UMP (User Messaging Platform) SDK internal (not served): only the members DispatchHolder uses.
package consent;

import java.util.HashMap;
import java.util.Map;

public class ConsentConfig {
    public final HashMap<String, String> values = new HashMap<>();

    public Map toMap() {
        return new HashMap<>(values);
    }
}

// Stand-in for an androidx.activity internal (package-private in ActivityResultRegistry): the registry fields and calls the activityresult copies use.
package registry;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ActivityResultRegistry {
    public final HashMap keysByRequestCode = new HashMap();
    public final HashMap requestCodesByKey = new HashMap();
    public final ArrayList launchedKeys = new ArrayList();
    public final HashMap callbacksByKey = new HashMap();
    public final HashMap parsedPendingResults = new HashMap();
    public final Bundle pendingResults = new Bundle();

    public abstract boolean dispatchResult(int requestCode, int resultCode, Intent data);

    public abstract void startRequest(int requestCode, ActivityResultContract contract, Object input);

    public void unregister(String key) {
        // androidx leaves a still-launched key and its request code mapped; this stub always
        // removes both.
        launchedKeys.remove(key);
        Integer requestCode = (Integer) requestCodesByKey.remove(key);
        if (requestCode != null) {
            keysByRequestCode.remove(requestCode);
        }
        callbacksByKey.remove(key);
        parsedPendingResults.remove(key);
        pendingResults.remove(key);
    }
}

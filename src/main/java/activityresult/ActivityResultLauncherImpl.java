/*
 * Starts a request for a registered key. launch looks up the key's request code in the registry's
 * requestCodesByKey, marks the key in launchedKeys, and asks the registry to start the request
 * with the stored contract and the given Intent. If startRequest throws, the key is taken back out
 * of launchedKeys before the exception is rethrown. A key with no request code in the map makes
 * launch throw IllegalStateException without touching launchedKeys.
 */
package activityresult;

import android.content.Intent;

import registry.ActivityResultRegistry;

import androidx.activity.result.contract.ActivityResultContract;

import launcher.ActivityResultLauncher;

import java.util.HashMap;

public final class ActivityResultLauncherImpl extends ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ActivityResultLauncherImpl(ActivityResultRegistry activityResultRegistry, String str, ActivityResultContract contract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = contract;
    }

    public final void launch(Intent intent) {
        ActivityResultRegistry activityResultRegistry = this.registry;
        HashMap hashMap = activityResultRegistry.requestCodesByKey;
        String str = this.key;
        Integer num = (Integer) hashMap.get(str);
        ActivityResultContract resultContract = this.contract;
        if (num != null) {
            // The key is marked before startRequest runs, so it is already in launchedKeys while
            // the request is being started.
            activityResultRegistry.launchedKeys.add(str);
            try {
                activityResultRegistry.startRequest(num.intValue(), resultContract, intent);
            } catch (Exception e) {
                activityResultRegistry.launchedKeys.remove(str);
                throw e;
            }
        } else {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract + " and input " + intent + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
    }
}

/*
 * Launcher subclass that records the registry it belongs to and the string key it was created for.
 */
package activityresult;

import registry.ActivityResultRegistry;

import androidx.activity.result.contract.ActivityResultContract;

import launcher.ActivityResultLauncher;

public final class UnregisteredActivityResultLauncher extends ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;

    public UnregisteredActivityResultLauncher(ActivityResultRegistry activityResultRegistry, String str, ActivityResultContract contract) {
        this.registry = activityResultRegistry;
        this.key = str;
    }
}

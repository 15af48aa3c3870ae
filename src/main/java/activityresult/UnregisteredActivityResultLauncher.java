package activityresult;

import registry.ActivityResultRegistry;

import contracts.ResultContract;

import launcher.ActivityResultLauncher;

/**
 * Holds only the registry and key. The contract argument is not stored.
 */
public final class UnregisteredActivityResultLauncher extends ActivityResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;

    public UnregisteredActivityResultLauncher(ActivityResultRegistry activityResultRegistry, String str, ResultContract contract) {
        this.registry = activityResultRegistry;
        this.key = str;
    }
}

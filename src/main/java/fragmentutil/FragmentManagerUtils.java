/*
 * Reports fragment reuse. reportFragmentReuse builds a FragmentReuseException naming the fragment
 * and its previous ID, passes it to logViolation, then resolves a policy. resolveManager walks up
 * the parent chain, calling getParentFragmentManager on each added fragment. It returns DEFAULT
 * whatever it finds.
 */
package fragmentutil;

import android.util.Log;

import androidx.fragment.app.Fragment;

public abstract class FragmentManagerUtils {
    public static final FragmentPolicy defaultInstance = FragmentPolicy.DEFAULT;

    public static FragmentPolicy resolveManager(Fragment fragment) {
        // The walk stops at a fragment with no parent, and a null argument returns the default at
        // once.
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager();
            }
            fragment = fragment.getParentFragment();
        }
        return defaultInstance;
    }

    public static void logViolation(FragmentException violation) {
        // Nothing is logged unless the DEBUG level is enabled for the "FragmentManager" tag.
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            violation.fragment.getClass();
        }
    }

    public static final void reportFragmentReuse(Fragment fragment, String previousFragmentId) {
        logViolation(new FragmentReuseException(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId));
        resolveManager(fragment).getClass();
    }
}

// Stand-in for androidx.fragment strictmode.FragmentReuseViolation.
package fragmentutil;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentException {
    /**
     * Unlike androidx, the message is taken as given, not built from a previous fragment id.
     */
    public FragmentReuseException(Fragment fragment, String message) {
        super(fragment, message);
    }
}

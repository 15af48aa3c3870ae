/*
 * Base unchecked exception that carries the fragment it concerns along with its message.
 */
package fragmentutil;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
    public final Fragment fragment;

    public FragmentException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}

/*
 * Exception tied to a fragment and the container it was being added to. A type of 1 gives the
 * message about a container that is not a FragmentContainerView. Any other type gives the message
 * about the <fragment> tag.
 */
package fragmentutil;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends FragmentException {
    public final ViewGroup container;

    public FragmentContainerException(Fragment fragment, ViewGroup viewGroup, int type) {
        super(fragment, type != 1 ? "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup : "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView");
        this.container = viewGroup;
    }
}

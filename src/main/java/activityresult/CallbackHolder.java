/*
 * Holds a Lifecycle together with a list named pendingResults, which starts empty.
 */
package activityresult;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public final class CallbackHolder {
    public final Lifecycle owner;
    public final ArrayList pendingResults;

    public CallbackHolder(Lifecycle owner) {
        this.owner = owner;
        this.pendingResults = new ArrayList();
    }
}

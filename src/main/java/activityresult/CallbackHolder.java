package activityresult;

import lifecycle.SavedStateOwner;

import java.util.ArrayList;

/**
 * Keeps an owner together with a list of pending results, which starts empty.
 */
public final class CallbackHolder {
    public final SavedStateOwner owner;
    public final ArrayList pendingResults;

    public CallbackHolder(SavedStateOwner owner) {
        this.owner = owner;
        this.pendingResults = new ArrayList();
    }
}

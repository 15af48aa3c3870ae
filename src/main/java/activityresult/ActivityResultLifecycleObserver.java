/*
 * Binds a registry key's callback to a lifecycle. On ON_START it stores the callback with its
 * contract under the key in callbacksByKey. It then delivers any result already waiting for that
 * key. On ON_STOP it only removes the callback from that map, and on ON_DESTROY it unregisters the
 * key from the registry. Other events are ignored.
 */
package activityresult;

import android.os.Bundle;

import registry.ActivityResultRegistry;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultLifecycleObserver(ActivityResultRegistry activityResultRegistry, String str, ResultCallback callback, ActivityResultContract contract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        boolean equals = Lifecycle.Event.ON_START.equals(event);
        String str = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        if (equals) {
            ResultCallback resultCallback = this.callback;
            activityResultRegistry.callbacksByKey.put(str, new CallbackContractPair(resultCallback, this.contract));
            HashMap hashMap = activityResultRegistry.parsedPendingResults;
            // A result that was already parsed is removed from the map before the callback runs,
            // so it is delivered only once.
            if (hashMap.containsKey(str)) {
                Object obj = hashMap.get(str);
                hashMap.remove(str);
                resultCallback.onResult(obj);
            }
            Bundle bundle = activityResultRegistry.pendingResults;
            // A raw ActivityResult waiting in the pendingResults Bundle is removed, then passed on
            // as a new ActivityResult with the same code and Intent. If both a parsed and a raw
            // result wait, both are delivered in one start, the parsed one first.
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
            if (activityResult != null) {
                bundle.remove(str);
                resultCallback.onResult(new ActivityResult(activityResult.resultCode, activityResult.data));
            }
        } else if (Lifecycle.Event.ON_STOP.equals(event)) {
            activityResultRegistry.callbacksByKey.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            activityResultRegistry.unregister(str);
        }
    }
}

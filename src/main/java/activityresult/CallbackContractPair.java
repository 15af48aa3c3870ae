/*
 * Pairs a result callback with the contract it was registered with, as stored per key in the
 * registry's callbacksByKey.
 */
package activityresult;

import androidx.activity.result.contract.ActivityResultContract;

public final class CallbackContractPair {
    public final ResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackContractPair(ResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}

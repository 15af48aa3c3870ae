package activityresult;

import contracts.ResultContract;

/**
 * Pairs a result callback with its contract. The registry keeps one pair per key in
 * callbacksByKey.
 */
public final class CallbackContractPair {
    public final ResultCallback callback;
    public final ResultContract contract;

    public CallbackContractPair(ResultCallback callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}

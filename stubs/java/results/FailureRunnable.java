// Stand-in for a Google Mobile Ads SDK internal (not served): only the members DispatchHolder uses.
package results;

import builders.CallbackHolder;

public class FailureRunnable implements Runnable {
    public final int status;
    public final int extra;
    public final CallbackHolder holder;

    public FailureRunnable(int status, int extra, CallbackHolder holder) {
        this.status = status;
        this.extra = extra;
        this.holder = holder;
    }

    @Override
    public void run() {
    }
}

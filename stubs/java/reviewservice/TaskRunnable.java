// Stand-in for a Play In-App Review internal (obfuscated in com.google.android.play:review): the queued review request (internal.zzm): registers the pending task; the service call itself is not stood in.
package reviewservice;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewCallback;

public class TaskRunnable implements Runnable {
    public final TaskQueue queue;
    public final TaskCompletionSource source;
    public final ReviewCallback callback;

    public TaskRunnable(TaskQueue queue, TaskCompletionSource source, TaskCompletionSource same, ReviewCallback callback) {
        this.queue = queue;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        synchronized (queue.lock) {
            queue.pendingSources.add(source);
        }
    }
}

package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Completion listener of the in-app review flow (kind 5: the store screen, 6: the share screen); the result needs no handling. */
public final class OnCompleteHandler implements OnCompleteListener {
    /**
     * Stored only; onComplete ignores it.
     */
    public final int kind;

    public OnCompleteHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Runs on success and on failure alike; nothing is read from the task.
     */
    @Override
    public void onComplete(Task task) {
    }
}

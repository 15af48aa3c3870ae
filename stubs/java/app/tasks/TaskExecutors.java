// Stand-in for the Google Mobile Ads background executor (the name used by SinglePhotoEffectClickListener).
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}

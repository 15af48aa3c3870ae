// Stand-in for the Google Mobile Ads background executor (the name used by StartActivity).
package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}

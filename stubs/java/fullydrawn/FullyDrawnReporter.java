// Stand-in for androidx.activity FullyDrawnReporter (its private reportRunnable body, report).
package fullydrawn;

import java.util.ArrayList;
import java.util.List;

public class FullyDrawnReporter {
    public final Object lock = new Object();
    public boolean reportPosted;
    public boolean reportedFullyDrawn;
    public final List<Runnable> onReportCallbacks = new ArrayList<>();
    public Runnable reportFullyDrawn;

    public static void report(FullyDrawnReporter reporter) {
        synchronized (reporter.lock) {
            reporter.reportPosted = false;
            // Unlike androidx, which reports only once its reporter count is zero, this stub keeps
            // no count.
            if (!reporter.reportedFullyDrawn) {
                reporter.reportedFullyDrawn = true;
                if (reporter.reportFullyDrawn != null) {
                    reporter.reportFullyDrawn.run();
                }
                for (Runnable callback : reporter.onReportCallbacks) {
                    callback.run();
                }
                reporter.onReportCallbacks.clear();
            }
        }
    }
}

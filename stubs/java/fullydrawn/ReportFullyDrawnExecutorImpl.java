// Stand-in for androidx.activity ComponentActivity.ReportFullyDrawnExecutorImpl (private): its pending runnable.
package fullydrawn;

public class ReportFullyDrawnExecutorImpl {
    public Runnable currentRunnable;
}

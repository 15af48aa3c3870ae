// Stand-in for androidx.activity ComponentActivity.ReportFullyDrawnExecutorImpl (private): its pending runnable (g).
package b;

public class l_2 {
    public Runnable g;
}

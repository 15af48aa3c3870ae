// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RetryingLoader {
    public RetryingLoader(Object a0,int a1,java.util.concurrent.ScheduledExecutorService a2){}
}

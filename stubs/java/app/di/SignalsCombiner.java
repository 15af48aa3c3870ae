// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SignalsCombiner {
    public SignalsCombiner(SignalCollector a0,PendingTask a1,android.os.Bundle a2,int a3){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SignalsBundle {
    public SignalsBundle(TaskRunner a0,ConfigLoader a1,SignalCollector a2,ClockProvider a3,int a4){}
}

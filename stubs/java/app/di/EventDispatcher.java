// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class EventDispatcher {
    public void dispatch(Spec a0){}
    public void post(int a0,AdEvent a1){}
    public void flush(){}
}

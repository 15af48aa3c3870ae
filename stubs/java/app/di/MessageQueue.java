// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class MessageQueue {
    public void dispatch(EventMessage a0){}
    public boolean started;
}

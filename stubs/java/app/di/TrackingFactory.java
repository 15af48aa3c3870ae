// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class TrackingFactory {
    public TrackingFactory(Object a0,int a1){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SinkFactory {
    public SinkFactory(Object a0,Provider a1,int a2){}
}

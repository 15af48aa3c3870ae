// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class DualFactory {
    public DualFactory(Object a0,Provider a1,int a2){}
}

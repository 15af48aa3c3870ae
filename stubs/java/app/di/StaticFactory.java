// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class StaticFactory {
    public StaticFactory(int a0){}
    public StaticFactory(int a0,boolean a1){}
    public StaticFactory(EventModule a0){}
}

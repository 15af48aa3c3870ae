// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SimpleFactory {
    public SimpleFactory(int a0){}
    public SimpleFactory(ActivityScope a0){}
    public SimpleFactory(Provider a0,int a1){}
    public SimpleFactory(EventMessage a0,Provider a1){}
}

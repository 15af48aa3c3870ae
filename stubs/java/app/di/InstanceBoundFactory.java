// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class InstanceBoundFactory {
    public InstanceBoundFactory(InstanceHolder a0,int a1){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class TripleLinkFactory {
    public TripleLinkFactory(Provider a0,InstanceHolder a1,Provider a2,int a3){}
}

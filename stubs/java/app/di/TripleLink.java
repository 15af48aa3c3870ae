// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class TripleLink {
    public TripleLink(Provider a0,InstanceProvider a1,Provider a2,int a3){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class TripleSource {
    public TripleSource(ContextFactory a0,Object a1,Provider a2,int a3){}
}

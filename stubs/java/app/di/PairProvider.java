// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class PairProvider {
    public PairProvider(Object a0,Provider a1,int a2){}
}

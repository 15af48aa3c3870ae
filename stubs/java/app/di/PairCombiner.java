// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class PairCombiner {
    public PairCombiner(Provider a0,SettingsFactory a1,int a2){}
    public PairCombiner(SettingsFactory a0,Object a1){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class UiFactory {
    public UiFactory(CompositeFactory a0,HolderFactory a1,Provider a2,PairFactory a3,bindings.EngineFactory a4,Provider a5,InstanceHolder a6,PairFactory a7,bindings.EngineFactory a8,PairFactory a9,Provider a10){}
}

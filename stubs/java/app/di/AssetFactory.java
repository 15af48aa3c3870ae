// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AssetFactory {
    public AssetFactory(TripleValueFactory a0,Provider a1,Provider a2,int a3){}
}

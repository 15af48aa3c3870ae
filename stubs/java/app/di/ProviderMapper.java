// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ProviderMapper {
    public ProviderMapper(Provider a0,int a1){}
    public ProviderMapper(EventMessage a0,Provider a1){}
}

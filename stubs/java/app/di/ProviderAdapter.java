// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ProviderAdapter {
    public ProviderAdapter(Provider a0,int a1){}
}

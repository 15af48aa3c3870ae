// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ProviderSetBuilder {
    public void add(Object a0){}
    public void addAll(Object a0){}
    public void addCollectionProvider(Object a0){}
    public void addProvider(Object a0){}
    public ProviderSet build(){return null;}
}

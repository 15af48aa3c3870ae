// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SetProviderBuilder implements SetBuilder {
    public void addCollectionProvider(Object a0){}
    public void addProvider(Object a0){}
    public SetProvider build(){return null;}
}

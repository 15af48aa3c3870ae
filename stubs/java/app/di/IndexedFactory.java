// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class IndexedFactory {
    public IndexedFactory(int a0,Object a1){}
    public IndexedFactory(int a0){}
    public IndexedFactory(AppContext a0){}
}

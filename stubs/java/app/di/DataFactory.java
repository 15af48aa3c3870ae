// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class DataFactory {
    public DataFactory(Object a0,Object a1,CachedProvider a2,int a3){}
}

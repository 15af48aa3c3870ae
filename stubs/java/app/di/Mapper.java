// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Mapper {
    public Mapper(int a0){}
    public Mapper(){}
    public ProviderMap build(){return null;}
    public void put(String a0,Object a1){}
    public void putEntry(String a0,Object a1){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class MapBuilder {
    public MapBuilder(int a0){}
    public MapBuilder(){}
    public MapHolder build(){return null;}
    public void put(String a0,Object a1){}
    public void putProvider(String a0,Object a1){}
}

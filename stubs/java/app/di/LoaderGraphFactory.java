// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class LoaderGraphFactory {
    public LoaderGraphFactory(Object a0,Object a1,Provider a2,Object a3,Object a4,Provider a5,InstanceProvider a6,Object a7,Object a8,Object a9,Provider a10){}
}

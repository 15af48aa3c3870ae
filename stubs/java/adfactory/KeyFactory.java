// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package adfactory;

public class KeyFactory {
    public KeyFactory(Object a0,Object a1,Object a2,Object a3,app.di.Provider a4,app.di.Provider a5,Object a6,app.di.Provider a7,Object a8,Object a9,Object a10,app.di.Provider a11){}
}

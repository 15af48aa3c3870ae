// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Configurator {
    public Configurator(ContextProvider a0,Object a1,Object a2,Binder a3,Provider a4,Extension a5,Object a6){}
}

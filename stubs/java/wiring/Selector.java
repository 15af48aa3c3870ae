// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package wiring;

public class Selector {
    public Selector(Object a0,app.di.Provider a1,app.di.Provider a2,app.di.Provider a3,int a4){}
}

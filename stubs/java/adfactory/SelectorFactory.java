// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package adfactory;

public class SelectorFactory {
    public SelectorFactory(app.di.Provider a0,app.di.Provider a1,app.di.Provider a2,app.di.Provider a3,int a4){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package adfactory;

public class ListBuilderFactory {
    public ListBuilderFactory(Object a0,Object a1,Object a2,Object a3,Object a4){}
    public ListBuilderFactory(Object a0,Object a1,Object a2,Object a3,app.di.Provider a4,int a5){}
}

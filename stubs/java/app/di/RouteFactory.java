// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RouteFactory {
    public RouteFactory(Object a0,Object a1,int a2){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class CookieFactory {
    public CookieFactory(ContextFactory a0,Object a1){}
    public CookieFactory(Object a0,ContextFactory a1,int a2){}
}

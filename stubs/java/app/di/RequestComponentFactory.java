// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RequestComponentFactory {
    public RequestComponentFactory(ContextSource a0,Provider a1,Object a2,HolderFactory a3,Provider a4,StandaloneFactory a5,Object a6){}
}

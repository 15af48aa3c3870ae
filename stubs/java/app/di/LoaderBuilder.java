// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class LoaderBuilder {
    public LoaderBuilder(ContextFactory a0,Provider a1,ServiceFactory a2,ConfigFactory a3,Provider a4,IndexedFactory a5,Object a6){}
}

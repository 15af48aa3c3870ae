// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class OptionFactory {
    public OptionFactory(ContextSource a0,ContextFactory a1,Object a2,int a3){}
}

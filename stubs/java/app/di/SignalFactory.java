// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SignalFactory {
    public SignalFactory(ContextSource a0,CachedProvider a1,CachedProvider a2,int a3){}
}

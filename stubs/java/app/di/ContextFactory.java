// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ContextFactory {
    public ContextFactory(Object a0,int a1){}
    public android.content.Context get(){return null;}
}

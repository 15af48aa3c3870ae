// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Extension {
    public Extension(Binder a0,int a1){}
}

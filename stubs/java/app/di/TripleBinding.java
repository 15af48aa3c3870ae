// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class TripleBinding {
    public TripleBinding(Object a0,Object a1,Object a2,int a3){}
}

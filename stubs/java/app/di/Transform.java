// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Transform {
    public Transform(Provider a0,int a1){}
    public Transform(EventMessage a0,Provider a1){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Unifier {
    public Unifier(Provider a0,Object a1,InstanceProvider a2,int a3){}
}

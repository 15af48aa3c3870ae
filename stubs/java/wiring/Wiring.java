// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package wiring;

public class Wiring {
    public Wiring(Object a0,Object a1,Object a2,Object a3,Object a4,int a5){}
    public Wiring(Object a0,wiring.Assembler a1,app.di.Provider a2,app.di.Combine a3,Object a4){}
}

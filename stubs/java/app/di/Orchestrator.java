// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Orchestrator {
    public Orchestrator(Provider a0,Object a1,Binder a2,Object a3,InstanceProvider a4,Provider a5,Object a6,Provider a7,Object a8,int a9){}
}

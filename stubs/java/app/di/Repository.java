// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Repository {
    public Repository(InstanceProvider a0,ContextProvider a1,ClockProvider a2,Binder a3,Extension a4,Provider a5,Provider a6,Provider a7){}
}

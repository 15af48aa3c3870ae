// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package wiring;

public class Connector {
    public Connector(Object a0,Object a1,Object a2,Object a3,Object a4,Object a5,Object a6,Object a7,Object a8){}
}

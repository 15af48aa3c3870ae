// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class Channel {
    public Channel(Object a0,Object a1,Object a2,Object a3){}
}

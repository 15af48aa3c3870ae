// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SourceFactory {
    public SourceFactory(Object a0,Object a1,int a2){}
    public SourceFactory(InstanceProvider a0,int a1){}
}

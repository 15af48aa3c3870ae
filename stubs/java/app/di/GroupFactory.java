// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class GroupFactory {
    public GroupFactory(Object a0,Object a1,Object a2,Object a3,Object a4,Object a5){}
    public GroupFactory(InstanceProvider a0,ConfigFactory a1,CacheFactory a2,DepFactory a3,Provider a4,Provider a5,int a6){}
}

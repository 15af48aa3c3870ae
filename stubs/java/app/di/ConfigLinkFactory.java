// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ConfigLinkFactory {
    public ConfigLinkFactory(Provider a0,ConfigFactory a1,int a2){}
    public ConfigLinkFactory(ConfigFactory a0,Object a1){}
}

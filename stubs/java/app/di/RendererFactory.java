// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RendererFactory {
    public RendererFactory(Provider a0,SettingsFactory a1,InstanceProvider a2){}
}

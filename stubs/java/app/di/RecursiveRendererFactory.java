// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RecursiveRendererFactory {
    public RecursiveRendererFactory(InstanceProvider a0,SettingsFactory a1,RequestAdapter a2,EventFactory a3,ListenerFactory a4,ViewFactory a5,IndexedFactory a6,Provider a7,Provider a8,Provider a9){}
}

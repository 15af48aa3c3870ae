// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AggregateFactory {
    public AggregateFactory(InstanceProvider a0,ContextSource a1,TaskSource a2,SettingsFactory a3,StaticFactory a4,Provider a5,Provider a6,Provider a7){}
}

// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ServiceComponentFactory {
    public ServiceComponentFactory(AggregateFactory a0,SettingsFactory a1,Provider a2,PairFactory a3,app.factory.TwelveArgFactory a4,Provider a5,InstanceProvider a6,PairFactory a7,app.factory.TwelveArgFactory a8,PairFactory a9,Provider a10){}
}

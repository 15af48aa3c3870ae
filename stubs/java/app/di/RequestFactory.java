// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RequestFactory {
    public RequestFactory(InstanceProvider a0,ContextFactory a1,SettingsFactory a2,ConfigFactory a3,IndexedFactory a4,Provider a5,Provider a6,Provider a7){}
}

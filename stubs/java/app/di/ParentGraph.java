// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ParentGraph {
    public static Provider appContext(ParentGraph a0){return null;}
    public static Provider cache(ParentGraph a0){return null;}
    public static Provider clock(ParentGraph a0){return null;}
    public static ConfigSource configSource(ParentGraph a0){return null;}
    public static Provider connectivity(ParentGraph a0){return null;}
    public static ContextSource contextSource(ParentGraph a0){return null;}
    public static Provider deviceInfo(ParentGraph a0){return null;}
    public static Provider errorReporter(ParentGraph a0){return null;}
    public static Provider eventLogger(ParentGraph a0){return null;}
    public static Provider executor(ParentGraph a0){return null;}
    public static Provider featureFlags(ParentGraph a0){return null;}
    public static Provider identifiers(ParentGraph a0){return null;}
    public static IndexedFactory indexedFactory(ParentGraph a0){return null;}
    public static Provider inspectorSettings(ParentGraph a0){return null;}
    public static InstanceProvider instance(ParentGraph a0){return null;}
    public static Provider network(ParentGraph a0){return null;}
    public static Provider packageInfo(ParentGraph a0){return null;}
    public static Provider signals(ParentGraph a0){return null;}
    public static Provider storage(ParentGraph a0){return null;}
    public static TaskSource taskSource(ParentGraph a0){return null;}
    public static Provider timer(ParentGraph a0){return null;}
    public static Provider tracker(ParentGraph a0){return null;}
    public static ProviderTransform transform(ParentGraph a0){return null;}
    public static Provider uiExecutor(ParentGraph a0){return null;}
    public static Provider versionInfo(ParentGraph a0){return null;}
    public static Provider webView(ParentGraph a0){return null;}
    public Object adDefaults, adExtras, adOptions, appExtras, appInfo, appSettings, cacheOptions, cacheSource, clickOptions, clickSource, configStore, consentSource, cookieSource, idleSource, impressionSource, inspectorExtras, inspectorOptions, inspectorSource, loadOptions, loadSource, loaderOptions, measurementSettings, measurementSource, nativeOptions, networkSource, rendererOptions, retrySource, sessionClock, sessionOptions, sessionStore, sharedBinding, storageOptions, thirdPartySource, tokenSource, trackingSource, visibilityOptions, visibilitySource, webSource;
    public Provider backgroundExecutor, browserSettings, loaderState, nativeSource, rendererSource, sessionExecutor, storageSource;
    public ConfigSource config;
    public ContextSource context;
}

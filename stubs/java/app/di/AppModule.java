// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AppModule {
    public static Provider backgroundExecutorOf(AppModule a0){return null;}
    public static Provider buildInfoOf(AppModule a0){return null;}
    public static Provider clockOf(AppModule a0){return null;}
    public static Provider connectivityOf(AppModule a0){return null;}
    public static InstanceProviderFactory consentOf(AppModule a0){return null;}
    public static InstanceProvider contextInstanceOf(AppModule a0){return null;}
    public static ContextFactory contextOf(AppModule a0){return null;}
    public static Provider crashReporterOf(AppModule a0){return null;}
    public static Provider eventEmitterOf(AppModule a0){return null;}
    public static NamedFactory flagsOf(AppModule a0){return null;}
    public static Provider inspectorOf(AppModule a0){return null;}
    public static Provider networkClientOf(AppModule a0){return null;}
    public static Provider packageInfoOf(AppModule a0){return null;}
    public static Provider rendererExecutorOf(AppModule a0){return null;}
    public static Provider requestQueueOf(AppModule a0){return null;}
    public static Provider scheduledExecutorOf(AppModule a0){return null;}
    public static ServiceFactory serviceOf(AppModule a0){return null;}
    public static SettingsFactory settingsOf(AppModule a0){return null;}
    public static Provider sharedPrefsOf(AppModule a0){return null;}
    public static Provider signalStoreOf(AppModule a0){return null;}
    public static Provider storageOf(AppModule a0){return null;}
    public static Provider telemetryOf(AppModule a0){return null;}
    public static Provider uiExecutorOf(AppModule a0){return null;}
    public static Provider versionInfoOf(AppModule a0){return null;}
    public static Provider webViewFactoryOf(AppModule a0){return null;}
    public Provider activityTracker, adConfig, clock, eventDispatcher, listenerExecutor, loadSource, mainHandler, renderInBrowserSetting, uiThread, visibilityTracker, webViewCache;
    public Object adListener, adMetadata, adapterLoader, adapterRegistry, appEventListener, clickSource, clickStore, closeSource, closeStore, consentState, customTabsSetting, debugSettings, eventLogger, extraListener, failureSource, failureStore, impressionSource, impressionStore, leaveSource, leaveStore, loggerSink, measurementNpaSetting, metadataListener, networkQueue, openSource, openStore, paidEventSource, paidEventStore, rendererSettings, requestLimiter, requestOptions, requestParams, requestTracker, rewardListener, sessionState, storage, thirdPartyAdapter, versionInfo, videoSource, videoStore;
    public ContextFactory context;
    public ServiceFactory service;
}

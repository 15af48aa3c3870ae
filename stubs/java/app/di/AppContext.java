// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class AppContext {
    public static Object adapterOf(AppContext a0){return null;}
    public static Object backgroundExecutorOf(AppContext a0){return null;}
    public static Object bindingsOf(AppContext a0){return null;}
    public static Object cacheOf(AppContext a0){return null;}
    public static Object clockOf(AppContext a0){return null;}
    public static Object contextProviderOf(AppContext a0){return null;}
    public static Object deviceOf(AppContext a0){return null;}
    public static Object eventsOf(AppContext a0){return null;}
    public static Object factoryOf(AppContext a0){return null;}
    public static Object gestureOf(AppContext a0){return null;}
    public static Object historyOf(AppContext a0){return null;}
    public static Object identityOf(AppContext a0){return null;}
    public static Object keyStoreOf(AppContext a0){return null;}
    public static Object layoutOf(AppContext a0){return null;}
    public static Object networkOf(AppContext a0){return null;}
    public static Object optionsOf(AppContext a0){return null;}
    public static Object preferencesOf(AppContext a0){return null;}
    public static Object queueOf(AppContext a0){return null;}
    public static Object registryOf(AppContext a0){return null;}
    public static Object relayOf(AppContext a0){return null;}
    public static Object signalExecutorOf(AppContext a0){return null;}
    public static Object statsOf(AppContext a0){return null;}
    public static Object throttleOf(AppContext a0){return null;}
    public static Object usageOf(AppContext a0){return null;}
    public static Object workerOf(AppContext a0){return null;}
    public Object adSettings, appMeasurementNpa, audioInfo, audioOptions, batteryInfo, batteryOptions, bundleOptions, bundleSource, bundleState, cacheSource, cellularInfo, cellularOptions, channelOptions, channelSource, deviceProperties, extraSignal, firstPartyRendererConfig, flags, formatConfig, gatherSource, gatherTarget, linkSource, linkTarget, localeInfo, localeOptions, mainExecutor, measurementSink, memoryInfo, networkAdapterConfig, networkAdapterOptions, networkAdapterSource, networkInfo, networkOptions, nodeSource, packageManager, relaySource, renderInBrowserSetting, rendererConfig, rendererFallbackConfig, requestConfig, requestOptions, requestTimeout, screenInfo, sinkConfig, sinkListener, storageInfo, tokenConfig, wifiInfo, wifiOptions;
    public Provider applicationContext, backgroundExecutor, inspectorSettings, signalExecutor;
    public InstanceProvider applicationInstance;
    public ClockProvider clock;
    public Registry contentOptOutSettings;
    public ContextProvider contextProvider;
}

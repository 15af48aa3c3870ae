// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class RootComponent {
    public CachedProvider adHolderOf(RootComponent a0){return null;}
    public CachedProvider adSessionOf(RootComponent a0){return null;}
    public static Provider assetStore(RootComponent a0){return null;}
    public static Provider audioStore(RootComponent a0){return null;}
    public CachedProvider bannerOf(RootComponent a0){return null;}
    public CachedProvider cacheOf(RootComponent a0){return null;}
    public ClockSource clockOf(RootComponent a0){return null;}
    public NestedFactory consentOf(RootComponent a0){return null;}
    public static ContextSource context(RootComponent a0){return null;}
    public ContextSource contextOf(RootComponent a0){return null;}
    public static Provider controllerStore(RootComponent a0){return null;}
    public CachedProvider eventOf(RootComponent a0){return null;}
    public static Provider eventStore(RootComponent a0){return null;}
    public static Provider executor(RootComponent a0){return null;}
    public Object executorOf(RootComponent a0){return null;}
    public InstanceProvider factoryOf(RootComponent a0){return null;}
    public CachedProvider frameOf(RootComponent a0){return null;}
    public CachedProvider gatewayOf(RootComponent a0){return null;}
    public static Provider handlerConfig(RootComponent a0){return null;}
    public CachedProvider handlerOf(RootComponent a0){return null;}
    public CachedProvider hostOf(RootComponent a0){return null;}
    public CachedProvider idOf(RootComponent a0){return null;}
    public static Provider inputStore(RootComponent a0){return null;}
    public CachedProvider keyOf(RootComponent a0){return null;}
    public Object layoutOf(RootComponent a0){return null;}
    public static Provider materialStore(RootComponent a0){return null;}
    public CachedProvider nativeOf(RootComponent a0){return null;}
    public CachedProvider networkOf(RootComponent a0){return null;}
    public static Provider networkStore(RootComponent a0){return null;}
    public static IndexedFactory physicsFlags(RootComponent a0){return null;}
    public static Provider physicsStore(RootComponent a0){return null;}
    public static Provider renderTargets(RootComponent a0){return null;}
    public static InstanceHolder rendererInstance(RootComponent a0){return null;}
    public static Provider rendererStore(RootComponent a0){return null;}
    public static Provider reporting(RootComponent a0){return null;}
    public CachedProvider requestOf(RootComponent a0){return null;}
    public static Provider routerStore(RootComponent a0){return null;}
    public static Provider sceneStore(RootComponent a0){return null;}
    public static Provider scheduler(RootComponent a0){return null;}
    public static ServiceHandle serviceHandle(RootComponent a0){return null;}
    public static LinkedFactory sessionStore(RootComponent a0){return null;}
    public static Provider storage(RootComponent a0){return null;}
    public CachedProvider storageOf(RootComponent a0){return null;}
    public static TaskSource tasks(RootComponent a0){return null;}
    public static Provider timeSource(RootComponent a0){return null;}
    public WrapperFactory timerOf(RootComponent a0){return null;}
    public static Provider trackerStore(RootComponent a0){return null;}
    public static Provider viewStore(RootComponent a0){return null;}
    public CachedProvider adStateSource, nativeRenderer, preferences;
    public Object appOpenSource, applicationSource, assetLoaderInput, assetLoaderSource, audioInput, audioKey, audioValue, bannerSettings, bidKey, bidValue, browserSetting, browserSource, bundleSource, cacheSettings, cacheStore, cameraDataInput, cameraDataSource, clock, clockKey, clockValue, configSource, consentSettings, controllerInput, dataKey, dataValue, dispatchSource, dispatcherInput, emitterSettings, engineInput, eventSource, executor, frameKey, frameSource, frameValue, handlerSource, headerSource, idSource, imageKey, imageValue, inspectorSource, layoutSource, lightSource, listenerInput, loaderSettings, loaderSource, localeSource, measurementInput, mediationConfig, mediationSettings, mediationSource, meshDataInput, meshDataSource, nestedInput, networkClient, networkConfig, networkFlag, networkSettings, npaSource, physicsInput, pixelSource, queueSource, renderOptionsSource, renderSource, renderTargetSource, reporterConfig, reporterInput, requestDefaults, requestOptions, requestSource, sceneInput, sessionBinding, sharedSetEntry, sizeKey, sizeValue, storage, storageInput, tabSource, thirdPartyInput, thirdPartySource, timeoutSource, tokenKey, tokenValue, versionSource, viewSource, viewabilitySource;
    public TripleValueFactory assetInput;
    public Provider assetSource, clientInput, cookieSource, firstPartyInput, materialSource, modelLoaderSource, modelSource, networkSource, shaderSource, textureSource, viewInput;
    public ContextSource contextSource;
    public SingleDependencyFactory lightInput;
    public ConstantFactory materialConstant;
    public ContextBoundFactory modelInput, textureInput;
    public TripleArgFactory modelLoaderInput;
    public InstanceHolder requestInstance;
    public LinkedFactory sessionInput;
    public TaskSource taskSource;
}

/*
 * Builds a graph of factory objects in a single constructor and stores them in public final
 * fields. It draws on a RootComponent and a few per-instance inputs. Construction is strictly
 * ordered, because each factory is handed references to factories already built above it. Groups
 * of factories are collected into set and map providers. These feed aggregate bindings such as the
 * measurement, banner, app-open renderer and router factories. After construction the three
 * interface methods only read stored state: settings from the activity scope, the router from
 * routerProvider, and the context from the context holder.
 */
package app.di;

import java.util.LinkedHashMap;

/**
 * Every field is final and assigned exactly once in the constructor, so changing any binding means
 * editing the constructor. A new binding must be placed after every field it reads.
 */
public final class AppComponent implements AdsComponent {
    /**
     * Holds this same instance and is assigned first. The later selfRef wrapper can therefore hand
     * the component itself to the RTB fetch, the first-party renderer and the third-party fetch
     * factories.
     */
    public final AppComponent self;
    /**
     * Most inputs below come from this module, either as plain fields or through its
     * module.xxxOf(module) accessors.
     */
    public final RootComponent module;
    public final ContextHolder context;
    /**
     * Read directly by settings(). It is also wrapped by many ActivityFactory instances that
     * differ only in their trailing integer.
     */
    public final ActivityScope activityRef;
    /**
     * A ContextFactory over the context holder. It is passed to a large share of the factories
     * built later, so it must be assigned before any of them.
     */
    public final ContextFactory lazyProvider;
    /**
     * Feeds the ad manager, the leaf render coordinator, the app-open signals, the renderer
     * factory and the network adapter.
     */
    public final CachedProvider adState;
    public final CachedProvider adConfig;
    public final CachedProvider adLoader;
    public final AdManagerFactory adManager;
    public final TrackingFactory trackingHelper;
    public final CachedProvider sdkProvider;
    /**
     * Shared by the renderer-map pair, loaderProvider and the first-party request factory.
     */
    public final CachedProvider requestProvider;
    public final CachedProvider signalsProvider;
    public final CachedProvider rendererProvider;
    public final CachedProvider rendererMapProvider;
    public final CachedProvider bidderProvider;
    public final CachedProvider cacheProvider;
    public final ProviderFactory cacheHolder;
    public final CachedProvider consentSource;
    public final PairFactory requestFactory;
    public final CachedProvider mediationProvider;
    /**
     * Aggregates the four-member mediation set. It is reused by statsProvider, bannerFactory, both
     * app-open coordinator renderers, rendererFactory and the router.
     */
    public final CachedProvider measurementProvider;
    /**
     * Pairs the context holder with the module's context source. Many later factories take it,
     * including cookieSetting, statsProvider, sessionHolder and several renderer factories.
     */
    public final CachedProvider sessionStore;
    public final ConfigFactory consentFlags;
    public final PairFactory gestureHandler;
    public final CachedProvider timeoutPolicy;
    public final CachedProvider viewProvider;
    public final CachedProvider inlineProvider;
    public final ProviderFactory interstitialProvider;
    public final InstanceProvider initParamsRef;
    public final CachedProvider loaderProvider;
    public final CachedProvider errorProvider;
    public final CachedProvider executorProvider;
    public final CachedProvider nativeProvider;
    public final CachedProvider nativeResultProvider;
    public final DependentFactory cacheWrapper;
    public final ActivityFactory activityHolder;
    public final CachedProvider eventProvider;
    public final ProviderFactory mediaHolder;
    public final CachedProvider statsProvider;
    public final BoundFactory emitterProvider;
    public final BoundFactory pipelineProvider;
    public final BoundFactory batchProvider;
    public final BoundFactory rewardProvider;
    public final DataFactory dataProvider;
    public final CoordinatorFactory adSizeProvider;
    public final CoordinatorFactory bidProvider;
    public final LinkFactory loggerProvider;
    public final CoordinatorFactory tokenProvider;
    public final LinkFactory headerProvider;
    public final CombinedFactory pixelProvider;
    public final BoundFactory renderProvider;
    public final ProviderFactory configHolder2;
    public final BoundFactory retryProvider;
    public final CoordinatorFactory clockProvider;
    public final BoundFactory offsetProvider;
    public final BoundFactory dateProvider;
    public final BoundFactory localeProvider;
    public final ProviderFactory scopeHolder;
    public final BoundFactory jsonProvider;
    public final BoundFactory gzipProvider;
    public final BoundFactory tabProvider;
    public final AudioFactory audioProvider;
    public final BoundFactory keyProvider;
    public final CoordinatorFactory imageProvider;
    public final BoundFactory tokenSource;
    public final CoordinatorFactory frameProvider;
    public final BoundFactory linkProvider;
    public final CachedProvider cacheKeyProvider;
    public final LoggerFactory loggerFactory;
    public final factories.MediationFactory mediationInstance;
    public final CookieFactory cookieJar;
    public final TrackingFactory clickTracker;
    public final WrapperFactory topicsProvider;
    public final FeedbackFactory feedbackHandler;
    public final CachedProvider adSession;
    public final CachedProvider videoProvider;
    public final factories.RendererFactory bannerFactory;
    public final CachedProvider adFactory;
    public final CachedProvider interstitialFactory;
    public final CachedProvider appOpenRequestProvider;
    public final CoordinatorFactory rtbAppOpenRenderer;
    public final CachedProvider appOpenSignals;
    public final factories.RendererFactory rendererFactory;
    public final CachedProvider nativeRequestProvider;
    public final InstanceProvider nullPolicy;
    public final PairFactory viewFactory;
    public final ProviderMap networkRegistry;
    /**
     * The binding returned, after a cast, by router(). It is built last among the pieces the
     * router depends on.
     */
    public final CachedProvider routerProvider;
    public final DependentFactory appOpenProvider;
    public final SimpleFactory appOpenRender;
    public final NestedFactory impressionTracker;
    public final DependentFactory rewardCallback;
    public final ActivityFactory cookieJar2;
    public final ContextFactory retryPolicy;
    public final NestedFactory analyticsProvider;
    public final CachedProvider sessionProvider;
    public final ProviderFactory errorHolder;
    public final ActivityFactory contextHolder3;
    public final ActivityFactory bundleHolder;
    public final NestedFactory cookieProvider;
    public final CachedProvider reportingProvider;
    public final DependentFactory consentHolder;
    public final ActivityFactory callbackHolder;
    public final SimpleFactory gateKeeper;
    public final SimpleFactory dispatcher;
    public final ActivityFactory batchQueue;
    public final CachedProvider cacheSource;
    public final CachedProvider mediaSource;
    public final CachedProvider throttleProvider;
    public final CachedProvider listenerSet;
    public final DependentFactory lifecycleHelper;
    public final ActivityFactory dataHolder;
    public final SimpleFactory sequencer;
    public final CachedProvider fallbackProvider;
    public final CachedProvider eventSource;
    public final ActivityFactory timerHolder;
    public final SimpleFactory clockFactory;
    public final ActivityFactory handlerHolder;
    public final CachedProvider debugProvider;
    public final SimpleFactory clockGate;
    public final SimpleFactory flagGate;

    /**
     * Each of eventBus, lifecycleHolder3, initParams and consentData reaches only one spot:
     * lifecycleHelper, viewProvider, initParamsRef and consentDataRef respectively. The last two
     * are wrapped with ofNullable.
     */
    public AppComponent(RootComponent module, EventMessage eventBus, ActivityScope activityRef, ContextHolder contextHolder, BannerState lifecycleHolder3, InitParams initParams, ConsentData consentData) {
        // Assigned before anything else so that later reads of this.self see the component rather
        // than an unassigned field.
        this.self = this;
        this.module = module;
        this.context = contextHolder;
        this.activityRef = activityRef;
        // Must come before every construction that reads lazyProvider. Java rejects reading an
        // unassigned final field by its simple name, and a this.-qualified read before assignment
        // would yield null.
        this.lazyProvider = new ContextFactory(contextHolder, 4);
        CachedProvider adStateProvider = module.adStateSource;
        this.adState = CachedProvider.of(new ProviderFactory(adStateProvider, 23));
        // Local alias of the same reference, used for the next two constructions.
        ContextFactory lp = this.lazyProvider;
        // adConfig has to exist before adLoader, which takes adConfigProvider as one of its
        // inputs.
        CachedProvider adConfigProvider = CachedProvider.of(new LazyContextFactory(lp, 3));
        this.adConfig = adConfigProvider;
        this.adLoader = CachedProvider.of(new LoaderFactory(module.contextSource, module.nativeRenderer, module.configSource, lp, adConfigProvider, CommonBindings.baseFactory, module.loaderSettings));
        // Depends on both adState and adLoader, so it must stay below them. The result is later
        // passed to the router.
        this.adManager = new AdManagerFactory(module.storage, module.contextSource, module.clock, lp, CommonBindings.baseFactory, adState, adLoader, module.executor);
        this.trackingHelper = new TrackingFactory(module.contextSource, 0);
        this.sdkProvider = CachedProvider.of(DefaultBindings.sdkFactory);
        this.requestProvider = CachedProvider.of(new factories.RequestFactory(module.contextSource, this.trackingHelper, module.clock, DefaultBindings.requestDependency, sdkProvider, 6));
        this.signalsProvider = CachedProvider.of(CommonBindings.signalsFactory);
        this.rendererProvider = CachedProvider.of(DefaultBindings.rendererFactory);
        int mapSize = MapProvider.defaultCapacity;
        // A two-entry map keyed by ProviderKind. LinkedHashMap keeps insertion order, SIGNALS then
        // RENDERER. Each value goes through Checks.checkNotNull with the label "provider" before
        // it is put.
        LinkedHashMap mapBuilder = Maps.newLinkedHashMap(2);
        ProviderKind signalsKey = ProviderKind.SIGNALS;
        CachedProvider signals = signalsProvider;
        Checks.checkNotNull("provider", signals);
        mapBuilder.put(signalsKey, signals);
        ProviderKind rendererKey = ProviderKind.RENDERER;
        CachedProvider renderer = rendererProvider;
        Checks.checkNotNull("provider", renderer);
        mapBuilder.put(rendererKey, renderer);
        MapProvider mapInstance = new MapProvider(mapBuilder);
        // Combines the request provider with the kind-keyed map. The next line wraps this pair
        // with the integer 18 to form rendererMapProvider.
        PairFactory factory2 = new PairFactory(requestProvider, mapInstance, 19);
        this.rendererMapProvider = CachedProvider.of(new WrapperFactory(18, factory2));
        // In every SetProvider.builder call here, the first argument equals the number of add
        // calls and the second the number of addAll calls. This one has 2 and 0: sizeFactory and
        // adSizeFactory are added singly. Keep both counts in step when editing a set.
        SetBuilder adSizeBuilder = SetProvider.builder(2, 0);
        adSizeBuilder.add(CommonBindings.sizeFactory);
        adSizeBuilder.add(DefaultBindings.adSizeFactory);
        SetProvider adSizeList = adSizeBuilder.build();
        // adSizeFilter joins adLoader, the two-member size set and the application source. Only
        // bidderProvider consumes it.
        CachedProvider adSizeFilter = CachedProvider.of(new TripleFactory(adLoader, adSizeList, module.applicationSource, 14));
        this.bidderProvider = CachedProvider.of(new DependentFactory(adSizeFilter, 20));
        this.cacheProvider = CachedProvider.of(new PairFactory(module.cacheStore, module.storage, 20));
        this.cacheHolder = new ProviderFactory(cacheProvider, 1);
        this.consentSource = CachedProvider.of(CommonBindings.consentFactory);
        ConfigFactory consentFlag = new ConfigFactory(module.contextSource, 11);
        // Start of a consent chain. A ConfigFactory flag is paired with the request source, that
        // pair with the consent settings, then consentSource with the result. The last pair is
        // wrapped to give mediationProvider.
        this.requestFactory = new PairFactory(consentFlag, module.requestSource, 26);
        PairFactory requestConsent = new PairFactory(requestFactory, module.consentSettings, 28);
        PairFactory consentRequest = new PairFactory(consentSource, requestConsent, 29);
        this.mediationProvider = CachedProvider.of(new WrapperFactory(21, consentRequest));
        // Counts 2 and 2. bidderProvider and mediationProvider are added singly, while
        // rendererMapProvider and cacheHolder go in through addAll.
        SetBuilder mediationBuilder = SetProvider.builder(2, 2);
        mediationBuilder.addAll(rendererMapProvider);
        mediationBuilder.add(bidderProvider);
        mediationBuilder.addAll(cacheHolder);
        mediationBuilder.add(mediationProvider);
        SetProvider mediationList = mediationBuilder.build();
        CollectionFactory mediationSet = new CollectionFactory(mediationList, 24);
        // Built only after all four set members exist. It binds the module executor to the
        // collection formed from that set.
        this.measurementProvider = CachedProvider.of(new BoundFactory(module.executor, mediationSet, 18));
        WrapperFactory segment1 = new WrapperFactory(2, module.npaSource);
        NestedFactory inspectorServerData = new NestedFactory(module.inspectorSource, 8);
        // The string keys are the literal map keys. Renaming one changes the entries that any
        // consumer of the map sees.
        LinkedHashMap mapBuilder2 = Maps.newLinkedHashMap(2);
        mapBuilder2.put("setAppMeasurementNPA", segment1);
        mapBuilder2.put("setInspectorServerData", inspectorServerData);
        MapProvider mapInstance2 = new MapProvider(mapBuilder2);
        this.sessionStore = CachedProvider.of(new PairFactory(contextHolder, module.contextSource, 10));
        NestedFactory cookieSetting = new NestedFactory(sessionStore, 10);
        NestedFactory renderInBrowser = new NestedFactory(module.browserSource, 9);
        CachedProvider adConfigShared = CachedProvider.of(new SettingFactory(module.consentSettings, 0));
        SettingFactory contentVerticalSetting = new SettingFactory(module.consentSettings, 1);
        ConfigFactory consentConfig = new ConfigFactory(module.contextSource, 6);
        NestedFactory inspectorGesture = new NestedFactory(module.inspectorSource, 7);
        NestedFactory testMode = new NestedFactory(module.inspectorSource, 11);
        LazyProvider nestedBuilder2 = LazyProviders.create(CommonBindings.privacyFactory);
        this.consentFlags = new ConfigFactory(module.contextSource, 14);
        WrapperFactory topicsObservation = new WrapperFactory(1, consentFlags);
        // Capacity 9 matches the nine put calls that follow. adConfigShared is the only value here
        // that is wrapped with CachedProvider.of.
        MapBuilder builder = new MapBuilder(9);
        builder.put("setCookie", cookieSetting);
        builder.put("setRenderInBrowser", renderInBrowser);
        builder.put("contentUrlOptedOutSetting", adConfigShared);
        builder.put("contentVerticalOptedOutSetting", contentVerticalSetting);
        builder.put("setAppMeasurementConsentConfig", consentConfig);
        builder.put("setInspectorGesture", inspectorGesture);
        builder.put("setTestMode", testMode);
        builder.put("setPrivacyPreservingApiConsent", nestedBuilder2);
        builder.put("invokeGetTopicsApiWithRecordObservation", topicsObservation);
        MapProvider mapAdConfig = builder.build();
        // Joins the two-key map with the nine-key map into one binding. That binding is handed to
        // the router.
        this.gestureHandler = new PairFactory(mapInstance2, mapAdConfig, 2);
        CombinedFactory viewBinding = new CombinedFactory(module.viewSource, module.handlerSource, module.layoutSource, 1);
        // Pairs the context holder with adConfig. It is reused by viewProvider, recursiveRenderer,
        // rendererFactory and the router.
        this.timeoutPolicy = CachedProvider.of(new PairFactory(contextHolder, adConfig, 9));
        this.viewProvider = CachedProvider.of(new factories.RequestFactory(lifecycleHolder3, module.applicationSource, viewBinding, timeoutPolicy, module.timeoutSource, 14));
        this.inlineProvider = CachedProvider.of(new BoundFactory(module.contextSource, module.configSource, 17));
        this.interstitialProvider = new ProviderFactory(inlineProvider, 20);
        // initParams is wrapped with ofNullable. loaderProvider and feedbackHandler both read it
        // through this wrapper.
        this.initParamsRef = InstanceProvider.ofNullable(initParams);
        this.loaderProvider = CachedProvider.of(new FetchFactory(requestProvider, initParamsRef, 1));
        this.errorProvider = CachedProvider.of(new DependentFactory(loaderProvider, 11));
        // Must precede nativeLoader, which combines adLoader, the module's native renderer and
        // this executor provider.
        this.executorProvider = CachedProvider.of(new ContextFactory(contextHolder, 2));
        CachedProvider nativeRendererProvider = module.nativeRenderer;
        CachedProvider nativeLoader = CachedProvider.of(new CombinedFactory(adLoader, nativeRendererProvider, executorProvider, 0));
        this.nativeProvider = nativeLoader;
        this.nativeResultProvider = CachedProvider.of(new DependentFactory(nativeProvider, 17));
        this.cacheWrapper = new DependentFactory(cacheProvider, 24);
        this.activityHolder = new ActivityFactory(activityRef, 2);
        this.eventProvider = CachedProvider.of(new TripleFactory(module.inspectorSource, lazyProvider, adConfig, 16));
        this.mediaHolder = new ProviderFactory(eventProvider, 4);
        this.statsProvider = CachedProvider.of(new LinkFactory(measurementProvider, sessionStore, 19));
        EmitterFactory emitterFactory = new EmitterFactory(module.eventSource, lazyProvider, module.contextSource, module.emitterSettings);
        // Most leaf factories from here on are wrapped in a BoundFactory together with
        // module.executor. tokenSource is the exception and is bound to module.contextSource
        // instead.
        this.emitterProvider = new BoundFactory(emitterFactory, module.executor, 2);
        SetBuilder pipelineBuilder = SetProvider.builder(1, 0);
        pipelineBuilder.add(CommonBindings.baseFactory);
        SetProvider pipelineList = pipelineBuilder.build();
        BoundFactory pipelineSource = new BoundFactory(module.contextSource, pipelineList, 16);
        this.pipelineProvider = new BoundFactory(pipelineSource, module.executor, 12);
        CombinedFactory batchSource = new CombinedFactory(module.idSource, module.queueSource, module.versionSource, 2);
        this.batchProvider = new BoundFactory(batchSource, module.executor, 3);
        ConfigFactory rewardSource = new ConfigFactory(module.contextSource, 19);
        this.rewardProvider = new BoundFactory(rewardSource, module.executor, 7);
        // This preferences provider is shared by the DataFactory, AudioFactory, pixel
        // CombinedFactory and every CoordinatorFactory built over a key/value pair from the
        // module.
        CachedProvider preferencesProvider = module.preferences;
        this.dataProvider = new DataFactory(module.dataKey, module.dataValue, preferencesProvider, 1);
        this.adSizeProvider = new CoordinatorFactory(module.sizeKey, module.sizeValue, preferencesProvider, module.executor, 15);
        this.bidProvider = new CoordinatorFactory(module.bidKey, module.bidValue, preferencesProvider, module.executor, 17);
        this.loggerProvider = new LinkFactory(module.eventSource, module.executor, 25);
        this.tokenProvider = new CoordinatorFactory(module.tokenKey, module.tokenValue, preferencesProvider, module.executor, 18);
        this.headerProvider = new LinkFactory(module.headerSource, module.executor, 24);
        this.pixelProvider = new CombinedFactory(module.pixelSource, preferencesProvider, module.executor, 3);
        ResourceFactory renderResource = new ResourceFactory(module.renderSource, module.contextSource, 6);
        this.renderProvider = new BoundFactory(renderResource, module.executor, 14);
        this.configHolder2 = new ProviderFactory(module.executor, 14);
        ProviderFactory retrySource = new ProviderFactory(module.browserSource, 16);
        this.retryProvider = new BoundFactory(retrySource, module.executor, 11);
        CoordinatorFactory clockCoordinator = new CoordinatorFactory(module.clockKey, module.clockValue, preferencesProvider, module.executor, 13);
        this.clockProvider = clockCoordinator;
        ConfigFactory offsetSource = new ConfigFactory(module.contextSource, 21);
        this.offsetProvider = new BoundFactory(offsetSource, module.executor, 15);
        // consentData is wrapped with ofNullable, like initParams. It is consumed only by the
        // FeedbackFactory behind dateProvider.
        InstanceProvider consentDataRef = InstanceProvider.ofNullable(consentData);
        FeedbackFactory dateSource = new FeedbackFactory(consentDataRef, 3);
        this.dateProvider = new BoundFactory(dateSource, module.executor, 5);
        TripleFactory localeFactory = new TripleFactory(module.localeSource, lazyProvider, CommonBindings.baseFactory, 20);
        this.localeProvider = new BoundFactory(localeFactory, module.executor, 6);
        this.scopeHolder = new ProviderFactory(module.executor, 13);
        ProviderFactory jsonSource = new ProviderFactory(module.inspectorSource, 15);
        this.jsonProvider = new BoundFactory(jsonSource, module.executor, 10);
        LazyContextFactory gzipSource = new LazyContextFactory(lazyProvider, 5);
        this.gzipProvider = new BoundFactory(gzipSource, module.executor, 9);
        CookieFactory tabFactory = new CookieFactory(lazyProvider, module.tabSource);
        this.tabProvider = new BoundFactory(tabFactory, module.executor, 1);
        this.audioProvider = new AudioFactory(module.audioKey, module.audioValue, preferencesProvider, 1);
        OptionFactory keySource = new OptionFactory(module.contextSource, lazyProvider, module.clock, 2);
        this.keyProvider = new BoundFactory(keySource, module.executor, 13);
        this.imageProvider = new CoordinatorFactory(module.imageKey, module.imageValue, preferencesProvider, module.executor, 14);
        ConfigFactory tokenConfig = new ConfigFactory(module.contextSource, 20);
        this.tokenSource = new BoundFactory(tokenConfig, module.contextSource, 8);
        this.frameProvider = new CoordinatorFactory(module.frameKey, module.frameValue, preferencesProvider, module.executor, 16);
        ConfigFactory linkSource = new ConfigFactory(module.contextSource, 16);
        this.linkProvider = new BoundFactory(linkSource, module.executor, 4);
        // A chain of three: fullSdkConfig feeds cacheKeyProvider, which feeds loggerFactory. Many
        // NestedFactory bindings below read cacheKeyProvider.
        CachedProvider fullSdkConfig = CachedProvider.of(new TripleFactory(module.applicationSource, module.configSource, lazyProvider, 6));
        CachedProvider cacheKeyProvider2 = CachedProvider.of(new LinkFactory(module.applicationSource, fullSdkConfig, 6));
        this.cacheKeyProvider = cacheKeyProvider2;
        this.loggerFactory = new LoggerFactory(cacheKeyProvider2, 19);
        this.mediationInstance = new factories.MediationFactory(module.contextSource, loggerFactory, module.mediationSource, cacheKeyProvider2, inlineProvider, lazyProvider, adLoader, module.mediationSettings, module.loaderSource);
        this.cookieJar = new CookieFactory(module.applicationSource, lazyProvider, 1);
        this.clickTracker = new TrackingFactory(pipelineList, 1);
        ContextFactory onTimerExpiry = new ContextFactory(contextHolder, 0);
        this.topicsProvider = new WrapperFactory(22, onTimerExpiry);
        this.feedbackHandler = new FeedbackFactory(initParamsRef, 4);
        BoundFactory configBinding = new BoundFactory(lazyProvider, module.configSource, 0);
        CachedProvider emitterWithLoader = CachedProvider.of(new EmitterFactory(module.viewabilitySource, module.contextSource, lazyProvider, module.loaderSource));
        LinkFactory viewabilityProvider = new LinkFactory(emitterWithLoader, module.executor, 21);
        // module.adSessionOf(module) is called here and again for frameProvider2 and rtbSession.
        // Each call is a separate invocation on the module.
        this.adSession = CachedProvider.of(new ProviderFactory(module.adSessionOf(module), 10));
        CachedProvider adHolderProvider = module.adHolderOf(module);
        CachedProvider frameProvider2 = module.adSessionOf(module);
        // sdkConfig is only a local name for executorProvider. The mediation factory and the
        // viewability LinkFactory both receive it.
        CachedProvider sdkConfig = executorProvider;
        factories.MediationFactory mediation = new factories.MediationFactory(adHolderProvider, CommonBindings.baseFactory, module.mediationConfig, sessionStore, lazyProvider, adSession, frameProvider2, module.frameSource, sdkConfig);
        LinkFactory viewability = new LinkFactory(adConfig, sdkConfig, 26);
        ContextSource signals2 = module.contextOf(module);
        CachedProvider request = module.requestOf(module);
        CachedProvider sdkRef = module.adHolderOf(module);
        SignalFactory override1 = new SignalFactory(signals2, request, sdkRef, 1);
        NetworkFactory cacheManager = new NetworkFactory(module.consentOf(module), module.contextOf(module), module.adHolderOf(module), consentFlags, lazyProvider, module.clockOf(module));
        // Counts 38 and 2. Thirty-eight members are added singly, and scopeHolder and tokenSource
        // go in through addAll. Adding or removing a member means updating the matching count.
        SetBuilder leafBuilder = SetProvider.builder(38, 2);
        leafBuilder.add(emitterProvider);
        leafBuilder.add(pipelineProvider);
        leafBuilder.add(batchProvider);
        leafBuilder.add(rewardProvider);
        leafBuilder.add(dataProvider);
        leafBuilder.add(adSizeProvider);
        leafBuilder.add(bidProvider);
        leafBuilder.add(loggerProvider);
        leafBuilder.add(tokenProvider);
        leafBuilder.add(headerProvider);
        leafBuilder.add(pixelProvider);
        leafBuilder.add(renderProvider);
        leafBuilder.add(configHolder2);
        leafBuilder.add(retryProvider);
        leafBuilder.add(clockProvider);
        leafBuilder.add(offsetProvider);
        leafBuilder.add(dateProvider);
        leafBuilder.add(localeProvider);
        leafBuilder.addAll(scopeHolder);
        leafBuilder.add(jsonProvider);
        leafBuilder.add(gzipProvider);
        leafBuilder.add(tabProvider);
        leafBuilder.add(audioProvider);
        leafBuilder.add(keyProvider);
        leafBuilder.add(imageProvider);
        leafBuilder.addAll(tokenSource);
        leafBuilder.add(frameProvider);
        leafBuilder.add(linkProvider);
        leafBuilder.add(mediationInstance);
        leafBuilder.add(cookieJar);
        leafBuilder.add(clickTracker);
        leafBuilder.add(topicsProvider);
        leafBuilder.add(feedbackHandler);
        leafBuilder.add(configBinding);
        leafBuilder.add(viewabilityProvider);
        leafBuilder.add(module.sessionBinding);
        leafBuilder.add(mediation);
        leafBuilder.add(viewability);
        leafBuilder.add(override1);
        leafBuilder.add(cacheManager);
        SetProvider leafList = leafBuilder.build();
        ContextSource sessionProvider2 = module.contextOf(module);
        // Combines the 40-member leaf set with adState and the module handler. The result is used
        // only by bannerFactory.
        CoordinatorFactory renderCoordinator2 = new CoordinatorFactory(sessionProvider2, leafList, adState, module.handlerOf(module), 19);
        CachedProvider adHost = module.hostOf(module);
        this.videoProvider = CachedProvider.of(new CoordinatorFactory(adHost, module.executorOf(module), lazyProvider, adConfig, 3));
        CachedProvider lifecycleRef = CachedProvider.of(new NestedFactory(videoProvider, 28));
        // Counts 0 and 1. The single member, lifecycleRef, wraps videoProvider, so videoProvider
        // must be assigned first.
        SetBuilder mediaBuilder = SetProvider.builder(0, 1);
        mediaBuilder.addAll(lifecycleRef);
        SetProvider mediaList = mediaBuilder.build();
        CachedProvider mediaFactory = CachedProvider.of(new CollectionFactory(mediaList, 15));
        // Takes twelve inputs, among them measurementProvider, statsProvider, the leaf coordinator
        // and mediaFactory. It is later consumed by verifierRouter3 and by the router.
        this.bannerFactory = new factories.RendererFactory(measurementProvider, module.clockOf(module), module.bannerSettings, trackingHelper, module.layoutOf(module), statsProvider, module.consentOf(module), sdkProvider, renderCoordinator2, lazyProvider, mediaFactory, executorProvider);
        ContextSource signals3 = module.contextOf(module);
        NestedFactory consentRef = module.consentOf(module);
        // Uses the five-argument RequestFactory constructor, which has no trailing integer. It
        // links bannerFactory with the consent source and requestFactory.
        factories.RequestFactory verifierRouter3 = new factories.RequestFactory(signals3, bannerFactory, consentSource, requestFactory, consentRef);
        NestedFactory bannerRef = module.consentOf(module);
        PairFactory adFactoryBinding = new PairFactory(verifierRouter3, bannerRef, 27);
        this.adFactory = CachedProvider.of(adFactoryBinding);
        CachedProvider interstitialRef = CachedProvider.of(new ProviderFactory(adFactory, 8));
        // Counts 5 and 2. cacheWrapper and activityHolder go in through addAll. The set is then
        // paired with activityRef to form interstitialFactory.
        SetBuilder simpleBuilder = SetProvider.builder(5, 2);
        simpleBuilder.add(interstitialProvider);
        simpleBuilder.add(errorProvider);
        simpleBuilder.add(nativeResultProvider);
        simpleBuilder.addAll(cacheWrapper);
        simpleBuilder.addAll(activityHolder);
        simpleBuilder.add(mediaHolder);
        simpleBuilder.add(interstitialRef);
        SetProvider viewList = simpleBuilder.build();
        this.interstitialFactory = CachedProvider.of(new PairFactory(activityRef, viewList, 12));
        ContextFactory appOpenContext = new ContextFactory(contextHolder, 3);
        CachedProvider appOpenDefaults = CachedProvider.of(CommonBindings.appOpenFactory);
        ClockSource appOpenClock = module.clockOf(module);
        CachedProvider appOpenFrame = module.frameOf(module);
        CachedProvider appOpenHost = module.hostOf(module);
        CachedProvider appOpenId = module.idOf(module);
        this.appOpenRequestProvider = CachedProvider.of(new factories.MediationFactory(viewProvider, appOpenClock, loggerFactory, appOpenFrame, sessionStore, appOpenContext, appOpenDefaults, appOpenHost, appOpenId));
        // Wraps the component itself. The same selfRef is shared by the RTB fetch, the first-party
        // renderer and the third-party fetch.
        InstanceProvider selfRef = InstanceProvider.of(this.self);
        FetchFactory rtbFetch = new FetchFactory(sessionStore, selfRef, 3);
        CachedProvider rtbSession = module.adSessionOf(module);
        LinkFactory rtbLink = new LinkFactory(adSession, rtbSession, 20);
        CachedProvider rtbKey = module.keyOf(module);
        this.rtbAppOpenRenderer = new CoordinatorFactory(measurementProvider, rtbKey, rtbFetch, rtbLink, 0);
        ContextSource signalsContext = module.contextOf(module);
        CachedProvider signalsHolder = module.adHolderOf(module);
        this.appOpenSignals = CachedProvider.of(new SignalFactory(signalsContext, signalsHolder, adState, 0));
        WrapperFactory appOpenWrapper = new WrapperFactory(10, module.appOpenSource);
        CachedProvider firstPartyId = module.idOf(module);
        ClockSource firstPartyClock = module.clockOf(module);
        WrapperFactory firstPartyTimer = module.timerOf(module);
        CachedProvider firstPartyStorage = module.storageOf(module);
        CachedProvider firstPartyCache = module.cacheOf(module);
        // The first-party request factory combines sessionStore, the app-open signals built just
        // above, requestProvider and several module accessors. It is consumed only by the
        // first-party renderer.
        CachedProvider firstPartyRequest = CachedProvider.of(new factories.MediationFactory(sessionStore, firstPartyId, appOpenSignals, firstPartyClock, firstPartyTimer, requestProvider, appOpenWrapper, firstPartyStorage, firstPartyCache));
        CachedProvider firstPartyGateway = module.gatewayOf(module);
        ClockSource firstPartyClock2 = module.clockOf(module);
        CachedProvider firstPartyStorage2 = module.storageOf(module);
        CachedProvider firstPartyHandler = module.handlerOf(module);
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfRef, sessionStore, firstPartyGateway, firstPartyRequest, this.lazyProvider, firstPartyClock2, firstPartyStorage2, adLoader, firstPartyHandler);
        ContextFactory recursiveContext = new ContextFactory(contextHolder, 5);
        ActivityFactory recursiveActivity = new ActivityFactory(activityRef, 14);
        InstanceProvider recursiveFactory = module.factoryOf(module);
        factories.RequestFactory recursiveRenderer = new factories.RequestFactory(recursiveFactory, recursiveContext, recursiveActivity, viewProvider, timeoutPolicy, 13);
        FetchFactory thirdPartyFetch = new FetchFactory(sessionStore, selfRef, 2);
        CachedProvider thirdPartyKey = module.keyOf(module);
        CoordinatorFactory thirdPartyRenderer = new CoordinatorFactory(measurementProvider, thirdPartyKey, module.thirdPartySource, thirdPartyFetch, 11);
        // Capacity 4 matches the four renderer entries. Each string key maps to one of the RTB,
        // first-party, recursive and third-party renderer factories built above.
        MapBuilder appOpenBuilder = MapProvider.builder(4);
        appOpenBuilder.putProvider("RtbRendererAppOpenInterstitial", rtbAppOpenRenderer);
        appOpenBuilder.putProvider("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        appOpenBuilder.putProvider("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        appOpenBuilder.putProvider("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        MapProvider appOpenMap = appOpenBuilder.build();
        // The wrapped renderer map is shared by appOpenFactory and rendererFactory, so both see
        // the same four entries.
        CachedProvider appOpenRenderers = CachedProvider.of(new WrapperFactory(9, appOpenMap));
        CachedProvider appOpenHolder = module.adHolderOf(module);
        factories.AppOpenFactory appOpenFactory = new factories.AppOpenFactory(appOpenHolder, appOpenRenderers, viewProvider, appOpenRequestProvider, 4);
        ContextSource rendererContext = module.contextOf(module);
        CachedProvider rendererBanner = module.bannerOf(module);
        CachedProvider rendererHolder = module.adHolderOf(module);
        // Needs interstitialFactory, appOpenRequestProvider, appOpenRenderers and appOpenFactory,
        // which are all built above it. The router consumes it.
        this.rendererFactory = new factories.RendererFactory(rendererContext, measurementProvider, viewProvider, interstitialFactory, appOpenRequestProvider, rendererBanner, appOpenRenderers, rendererHolder, timeoutPolicy, adState, appOpenFactory, adLoader);
        // The pixel set has counts 2 and 0. nativeCacheKey and pixelBroadcaster are collected into
        // nativeRequestProvider, which goes to the router.
        NestedFactory nativeCacheKey = new NestedFactory(cacheKeyProvider, 26);
        CachedProvider pixelBroadcaster = CachedProvider.of(new DependentFactory(loaderProvider, 13));
        SetBuilder pixelBuilder = SetProvider.builder(2, 0);
        pixelBuilder.add(nativeCacheKey);
        pixelBuilder.add(pixelBroadcaster);
        SetProvider pixelList = pixelBuilder.build();
        this.nativeRequestProvider = CachedProvider.of(new CollectionFactory(pixelList, 14));
        // An explicit null wrapped with ofNullable. The router receives it as one of its inputs.
        this.nullPolicy = InstanceProvider.ofNullable(null);
        ContextSource viewContext = module.contextOf(module);
        ConfigFactory viewConfig = new ConfigFactory(viewContext, 10);
        WrapperFactory networkWrapper = new WrapperFactory(20, module.networkSettings);
        ContextSource networkContext = module.contextOf(module);
        CachedProvider networkRef = module.networkOf(module);
        // networkRequest is used twice: it is paired with viewConfig to give viewFactory and with
        // sessionHolder to give networkSession.
        factories.RequestFactory networkRequest = new factories.RequestFactory(networkContext, module.networkSource, networkWrapper, module.networkConfig, networkRef, 7);
        this.viewFactory = new PairFactory(viewConfig, networkRequest, 25);
        ProviderFactory sessionHolder = new ProviderFactory(sessionStore, 7);
        PairFactory networkSession = new PairFactory(sessionHolder, networkRequest, 23);
        ContextSource networkContext2 = module.contextOf(module);
        CachedProvider networkHolder = module.adHolderOf(module);
        NetworkFactory networkAdapter = new NetworkFactory(networkContext2, lazyProvider, networkSession, networkHolder, consentSource, adState);
        // A one-entry map whose only key, "Network", maps to the network adapter. It becomes
        // networkRegistry.
        LinkedHashMap initReportMapBuilder = Maps.newLinkedHashMap(1);
        initReportMapBuilder.put("Network", networkAdapter);
        this.networkRegistry = new ProviderMap(initReportMapBuilder);
        NestedFactory cacheKeyToken = new NestedFactory(cacheKeyProvider, 25);
        CachedProvider loaderResult = CachedProvider.of(new DependentFactory(loaderProvider, 15));
        ContextSource routerContext = module.contextOf(module);
        ClockSource routerClock = module.clockOf(module);
        NestedFactory routerConsent = module.consentOf(module);
        CachedProvider routerEvent = module.eventOf(module);
        CachedProvider routerNetwork = module.networkOf(module);
        CachedProvider routerAdapter = CachedProvider.of(new NetworkFactory(routerContext, this.lazyProvider, routerClock, routerConsent, routerEvent, routerNetwork));
        CachedProvider routerLogger = CachedProvider.of(new LoggerFactory(routerAdapter, 16));
        CachedProvider cacheLogger = CachedProvider.of(new LoggerFactory(module.cacheSettings, 14));
        CachedProvider nativeResult = CachedProvider.of(new DependentFactory(nativeProvider, 16));
        DependentFactory cacheResult = new DependentFactory(cacheProvider, 27);
        ActivityFactory activityResult = new ActivityFactory(activityRef, 11);
        ProviderFactory eventHolder = new ProviderFactory(eventProvider, 3);
        ContextSource resourceContext = module.contextOf(module);
        CachedProvider resourceNative = module.nativeOf(module);
        ResourceFactory nativeResource = new ResourceFactory(resourceContext, resourceNative, 4);
        CachedProvider nativeResourceProvider = CachedProvider.of(new WrapperFactory(19, nativeResource));
        ContextSource handlerContext = module.contextOf(module);
        CachedProvider handler = module.handlerOf(module);
        CachedProvider handlerResource = CachedProvider.of(new ResourceFactory(handlerContext, handler, 3));
        CachedProvider handlerProvider = CachedProvider.of(new ProviderFactory(handlerResource, 5));
        // Counts 8 and 2. cacheResult and activityResult go in through addAll. The collection
        // built from this set is later paired with networkRegistry.
        SetBuilder routerBuilder = SetProvider.builder(8, 2);
        routerBuilder.add(cacheKeyToken);
        routerBuilder.add(loaderResult);
        routerBuilder.add(routerLogger);
        routerBuilder.add(cacheLogger);
        routerBuilder.add(nativeResult);
        routerBuilder.addAll(cacheResult);
        routerBuilder.addAll(activityResult);
        routerBuilder.add(eventHolder);
        routerBuilder.add(nativeResourceProvider);
        routerBuilder.add(handlerProvider);
        SetProvider routerList = routerBuilder.build();
        CollectionFactory routerCollection = new CollectionFactory(routerList, 10);
        // networkRouter combines the "Network" registry with the ten-member router collection and
        // is handed to the router.
        PairFactory networkRouter = new PairFactory(networkRegistry, routerCollection, 24);
        // Takes eleven inputs, all assigned above, so this construction must stay below every one
        // of them. router() casts whatever this provider returns to AdRouter.
        this.routerProvider = CachedProvider.of(new RouterFactory(adManager, this.lazyProvider, this.measurementProvider, gestureHandler, rendererFactory, nativeRequestProvider, nullPolicy, viewFactory, bannerFactory, networkRouter, timeoutPolicy));
        // The remaining fields derive from cacheProvider, cacheKeyProvider, loaderProvider,
        // nativeProvider, videoProvider, adFactory or activityRef. All of these are assigned
        // earlier, so this block only needs to stay after them.
        this.appOpenProvider = new DependentFactory(cacheProvider, 25);
        this.appOpenRender = new SimpleFactory(17);
        this.impressionTracker = new NestedFactory(cacheKeyProvider, 22);
        this.rewardCallback = new DependentFactory(cacheProvider, 23);
        this.cookieJar2 = new ActivityFactory(activityRef, 5);
        this.retryPolicy = new ContextFactory(contextHolder, 1);
        this.analyticsProvider = new NestedFactory(cacheKeyProvider, 23);
        CachedProvider loaderRef = loaderProvider;
        this.sessionProvider = CachedProvider.of(new DependentFactory(loaderRef, 12));
        this.errorHolder = new ProviderFactory(cacheProvider, 0);
        this.contextHolder3 = new ActivityFactory(activityRef, 4);
        this.bundleHolder = new ActivityFactory(activityRef, 10);
        this.cookieProvider = new NestedFactory(cacheKeyProvider, 21);
        this.reportingProvider = CachedProvider.of(new DependentFactory(loaderRef, 10));
        this.consentHolder = new DependentFactory(cacheProvider, 29);
        this.callbackHolder = new ActivityFactory(activityRef, 1);
        this.gateKeeper = new SimpleFactory(20);
        this.dispatcher = new SimpleFactory(22);
        this.batchQueue = new ActivityFactory(activityRef, 13);
        this.cacheSource = CachedProvider.of(new NestedFactory(cacheKeyProvider, 24));
        this.mediaSource = CachedProvider.of(new NestedFactory(videoProvider, 27));
        this.throttleProvider = CachedProvider.of(new DependentFactory(loaderRef, 14));
        this.listenerSet = CachedProvider.of(new DependentFactory(nativeProvider, 18));
        // The only place eventBus is used. It goes through the two-argument DependentFactory
        // constructor, which has no trailing integer.
        this.lifecycleHelper = new DependentFactory(eventBus, cacheProvider);
        this.dataHolder = new ActivityFactory(activityRef, 6);
        // Uses the SimpleFactory constructor that takes activityRef, whereas the other
        // SimpleFactory fields pass only an integer.
        this.sequencer = new SimpleFactory(activityRef);
        this.fallbackProvider = CachedProvider.of(new ProviderFactory(adFactory, 9));
        DependentFactory cacheDependency = new DependentFactory(cacheProvider, 28);
        ActivityFactory activityDependency = new ActivityFactory(activityRef, 12);
        // Counts 0 and 2. Both members go in through addAll before being collected into
        // eventSource.
        SetBuilder eventSourceBuilder = SetProvider.builder(0, 2);
        eventSourceBuilder.addAll(cacheDependency);
        eventSourceBuilder.addAll(activityDependency);
        SetProvider eventSourceList = eventSourceBuilder.build();
        this.eventSource = CachedProvider.of(new CollectionFactory(eventSourceList, 13));
        this.timerHolder = new ActivityFactory(activityRef, 0);
        this.clockFactory = new SimpleFactory(23);
        this.handlerHolder = new ActivityFactory(activityRef, 3);
        ActivityFactory dataHolderRef = new ActivityFactory(activityRef, 8);
        SetBuilder dataHolderBuilder = SetProvider.builder(0, 1);
        dataHolderBuilder.addAll(dataHolderRef);
        SetProvider dataList = dataHolderBuilder.build();
        this.debugProvider = CachedProvider.of(new CollectionFactory(dataList, 7));
        this.clockGate = new SimpleFactory(21);
        this.flagGate = new SimpleFactory(19);
    }

    @Override
    public final AdSettings settings() {
        // Returns the settings field of the activity scope given to the constructor.
        return activityRef.settings;
    }

    @Override
    public final AdRouter router() {
        // Each call asks routerProvider for its value. A result that is not an AdRouter makes the
        // cast throw ClassCastException.
        return (AdRouter) routerProvider.get();
    }

    @Override
    public final AppContext appContext() {
        // The context holder's context field is cast to AppContext and then passed to
        // Checks.requireNonNull before it is returned.
        AppContext appContext = (AppContext) context.context;
        Checks.requireNonNull(appContext);
        return appContext;
    }
}

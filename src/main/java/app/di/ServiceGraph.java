/*
 * Builds, in one constructor, a graph of provider and factory objects from a parent graph, ten
 * module and input arguments, and the objects already built earlier in the same constructor. Data
 * flows outward from a few shared roots, above all the config, event sink, renderer and request
 * providers. It passes through keyed maps and sized sets of providers into larger aggregates: a
 * 43-member handler set feeds the ad loader factory, and a seven-entry renderer map feeds the
 * banner factory. componentProvider then receives the aggregate, the setting-handler maps, both of
 * those factories and the network and listener bindings. The one ordering rule visible here is
 * construction order, since each object takes objects assigned above it or read from the parent.
 * The public fields expose both the shared roots and many single-purpose factories, readers and
 * listener sets to callers.
 */
package app.di;

import app.factory.FourArgFactory;
import app.factory.MultiArgFactory;
import app.factory.NineArgFactory;
import app.factory.TwelveArgFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class ServiceGraph {
    /**
     * The graph's own reference. Field initializers run before the constructor body, so self is
     * already set when the renderer section wraps it with InstanceProvider.of and hands it to the
     * renderer factories.
     */
    public final ServiceGraph self = this;
    /**
     * Every local with a Graph suffix in the constructor, such as requestGraph, bindingGraph and
     * rendererGraph, holds this same reference. Those names only mark which section of the wiring
     * reads from it.
     */
    public final ParentGraph parent;
    public final EventModule eventModule;
    public final SettingsModule settingsModule;
    public final ListenerModule listenerModule;
    /**
     * Pair of the parent's context and config, passed through Provider.memoize. It feeds the core
     * NineArgFactory in the handler set directly and reaches the module set through
     * primaryValuesHolder.
     */
    public final Provider primaryValues;
    public final ProviderAdapter primaryValuesHolder;
    /**
     * Built from the parent context and shared by two consumers: configProvider and the ad loader
     * TwelveArgFactory.
     */
    public final StateFactory stateHolder;
    public final Provider defaultsProvider;
    public final Provider configProvider;
    /**
     * Holds clientInput via ofNullable, the same form later applied to the literal null for
     * emptyInstance. It is read both by clientProvider and by the clientInputs member of the
     * handler set.
     */
    public final InstanceProvider clientHolder;
    public final Provider clientProvider;
    public final Provider clientWrapper;
    /**
     * The most widely shared node. This one SettingsFactory instance goes into the renderer,
     * network, request, token, location, core, sink aggregate, ad loader, aggregate, network
     * factory, listener and component wiring. Where a fresh factory over settingsModule is needed
     * instead, a separate SettingsFactory is built with a different integer.
     */
    public final SettingsFactory eventSink;
    public final Provider eventSinkProvider;
    public final Provider rendererProvider;
    public final Provider timerProvider;
    public final Provider loaderProvider;
    public final Provider loaderWrapper;
    public final Provider cacheProvider;
    /**
     * Unlike most wrappers here, it is not passed through Provider.memoize. It is added to the
     * module set as a collection provider.
     */
    public final ProviderMapper cacheWrapper;
    public final EventFactory cacheFactory;
    public final Provider networkProvider;
    public final ProviderAdapter networkWrapper;
    public final Provider signalsProvider;
    public final Provider rendererSupplier;
    public final Provider bannerProvider;
    public final Provider bannerDefaults;
    public final PairFactory adFactory;
    public final Provider requestProvider;
    public final Provider requestHandler;
    public final Provider responseProvider;
    /**
     * One instance shared by the banner request inputs, the reward inputs and the recursive
     * renderer, so all three reach the same factory over requestModule.
     */
    public final IndexedFactory requestFactory;
    /**
     * The fields from bannerRequest down to mainDelegate are added to the handler set in exactly
     * their declaration order, so each field and its set member are the same object. These seven
     * request bindings each pair an input binding with the parent's background executor.
     */
    public final PairFactory bannerRequest;
    public final PairFactory interstitialRequest;
    public final PairFactory rewardRequest;
    public final PairBinding nativeRequest;
    public final PairBinding videoRequest;
    public final PairBinding appOpenRequest;
    public final PairBinding inlineRequest;
    /**
     * Most of these handler-set members pair or combine an input binding with one or two executors
     * taken from the parent.
     */
    public final TripleAdapter sessionProvider;
    public final QuadFactory impressionProvider;
    public final QuadFactory clickProvider;
    public final PairProvider eventProvider;
    public final QuadFactory visibilityProvider;
    public final PairProvider visibilityHandler;
    public final TripleFactory measurementProvider;
    public final PairBinding consentProvider;
    public final ProviderAdapter privacyProvider;
    public final PairBinding gdprProvider;
    public final QuadFactory ccpaProvider;
    public final PairBinding topicsProvider;
    public final PairBinding attributionProvider;
    public final PairBinding tokenProvider;
    public final ProviderAdapter adIdProvider;
    public final PairBinding mediaSinkProvider;
    public final PairBinding appSetProvider;
    public final PairBinding idleProvider;
    public final TripleSource backgroundProvider;
    public final PairBinding locationProvider;
    public final QuadFactory retryProvider;
    public final PairBinding contextDelegate;
    public final QuadFactory storageProvider;
    public final PairBinding mainDelegate;
    public final Provider coreProvider;
    public final ProviderWrapper scheduler;
    public final Provider storageWrapper;
    public final ContextFactory contextTransform;
    public final Provider deviceInfoProvider;
    public final Provider sinkAggregate;
    /**
     * Assigned from the local loaderFactory, so this field, adLoaderInputs and componentProvider
     * all hold one instance.
     */
    public final TwelveArgFactory adLoaderFactory;
    public final Provider adLoaderProvider;
    public final Provider moduleBindings;
    public final AggregateFactory aggregate;
    public final PairFactory settingHandlers;
    public final Provider settingsEventProvider;
    public final Provider frameProvider;
    public final Provider frameRenderer;
    public final QuadFactory rtbRendererBanner;
    public final Provider deviceBinding;
    public final ViewFactory viewFactory;
    public final Provider rendererRegistry;
    /**
     * Built after rendererRegistry and the frame providers, which it takes both directly and
     * inside bannerComponentInputs.
     */
    public final TwelveArgFactory bannerFactory;
    public final Provider coreSetProvider;
    /**
     * ofNullable applied to null; componentProvider receives this in place of a real instance.
     */
    public final InstanceProvider emptyInstance;
    public final Provider componentProvider;
    /**
     * Each field from cacheMapper down to cacheAdapter is assigned near the end of the constructor
     * and read nowhere else in it. They expose further mappings of the cache, core and client
     * providers and more factories over the modules.
     */
    public final ProviderMapper cacheMapper;
    public final StaticFactory defaultBinding;
    public final ProviderTransform coreTransform;
    public final ProviderMapper cacheReader;
    public final EventFactory clickListener;
    public final SettingsFactory settingsReader;
    public final ProviderTransform coreReader;
    public final Provider clientReader;
    public final ProviderMapper cacheWriter;
    public final EventFactory impressionListener;
    public final ProviderTransform coreWriter;
    public final Provider clientWriter;
    public final ProviderAdapter cacheAdapter;
    /**
     * Unlike the surrounding fields, these are not final, so callers may replace them after
     * construction; the constructor assigns every one. Reassigning cacheListener or leaveListener
     * later leaves cacheListeners unchanged, because its list captured the original objects.
     */
    public EventFactory loadListener;
    public EventFactory failureListener;
    public StaticFactory fallbackBinding;
    public StaticFactory secondaryFallback;
    public EventFactory openListener;
    public Provider coreListener;
    public Provider sinkListener;
    public Provider clientListener;
    public Provider loaderListener;
    public Provider adLoaderListener;
    public EventFactory closeListener;
    public ProviderMapper cacheListener;
    public EventFactory leaveListener;
    public Provider cacheListeners;
    public EventFactory adEventListener;
    public StaticFactory disabledBinding;
    public EventFactory metadataListener;
    public ListenerFactory listenerAdapter;
    public ProviderMapper eventMessageMapper;
    public EventFactory swipeListener;
    public StaticFactory eventBinding;
    public EventFactory videoListener;
    public EventFactory appEventListener;
    public ProviderAdapter networkAdapter;
    /**
     * Final again. Each is assigned at the very end of the constructor and read nowhere else in
     * it.
     */
    public final ListenerFactory listenerBridge;
    public final Provider eventListeners;
    public final StaticFactory lateBinding;
    public final StaticFactory finalBinding;

    /**
     * Two parameters share the type RequestModule, so swapping requestModule and
     * rendererRequestModule at a call site compiles yet rewires the graph. The first feeds
     * requestFactory and the second feeds the recursive and custom renderer adapters. clientInput
     * and attributionInput are wrapped with ofNullable before use.
     */
    public ServiceGraph(ParentGraph parent, RequestModule requestModule, ListenerModule listenerModule, EventMessage eventMessage, EventModule eventModule, SettingsModule settingsModule, FrameModule frameModule, RequestModule rendererRequestModule, ViewModule viewModule, ClientInput clientInput, AttributionInput attributionInput) {
        this.parent = parent;
        this.eventModule = eventModule;
        this.settingsModule = settingsModule;
        this.listenerModule = listenerModule;
        ContextSource context = parent.context;
        ConfigSource config;
        // config is captured inline here and reused as the third argument of rendererProvider, so
        // both read the same parent config value.
        primaryValues = Provider.memoize(new PairBinding(context, config = parent.config, 17));
        this.primaryValuesHolder = new ProviderAdapter(primaryValues, 20);
        ContextSource stateContext;
        // stateContext reads parent.context again, the same field already held in context. It is
        // reused by configProvider and rendererProvider.
        stateHolder = new StateFactory(stateContext = parent.context, 0);
        defaultsProvider = Provider.memoize(DefaultBindings.defaultsFactory);
        StaticFactory configDefaults = DefaultBindings.configFactory;
        // defaultsProvider has to be assigned on the previous line because it is an argument here.
        // configProvider is itself a root for clientProvider, bannerProvider and firstPartyInputs.
        configProvider = Provider.memoize(new MultiArgFactory(stateContext, stateHolder, parent.configStore, configDefaults, defaultsProvider, 6));
        clientHolder = InstanceProvider.ofNullable(clientInput);
        // Combines the config with the optional client. Six ProviderMapper wrappers over it, each
        // with its own integer, later feed the module set, core set and listener set, plus the
        // clientReader, clientWriter and clientListener fields.
        this.clientProvider = Provider.memoize(new PairAdapter(configProvider, clientHolder, 1));
        clientWrapper = Provider.memoize(new ProviderMapper(this.clientProvider, 11));
        this.eventSink = new SettingsFactory(settingsModule, 4);
        // Adapts the same eventSink. The two are passed side by side in the renderer, network and
        // sinkAggregate bindings.
        this.eventSinkProvider = Provider.memoize(new SettingsAdapter(this.eventSink, 3));
        StaticFactory loaderBinding = CoreBindings.loaderFactory;
        Provider loaderState;
        // loaderState is captured inline and reused by loaderProvider. loaderBinding, taken just
        // above, is reused by the sink set, token inputs, load factory and aggregate.
        this.rendererProvider = Provider.memoize(new CompositeProvider(stateContext, loaderState = parent.loaderState, config, this.eventSink, this.eventSinkProvider, loaderBinding, parent.loaderOptions));
        this.timerProvider = Provider.memoize(new SettingsFactory(settingsModule, 2));
        loaderProvider = Provider.memoize(new TripleFactory(this.rendererProvider, loaderState, this.timerProvider, 0));
        this.loaderWrapper = Provider.memoize(new ProviderMapper(loaderProvider, 17));
        this.cacheProvider = Provider.memoize(new PairFactory(parent.cacheSource, parent.cacheOptions, 20));
        cacheWrapper = new ProviderMapper(this.cacheProvider, 24);
        // Across the constructor, EventFactory instances over eventModule use each integer from 0
        // to 15 exactly once. This one becomes a collection member of the module set.
        cacheFactory = new EventFactory(eventModule, 2);
        networkProvider = Provider.memoize(new TripleBinding(parent.networkSource, this.eventSink, this.eventSinkProvider, 16));
        this.networkWrapper = new ProviderAdapter(networkProvider, 4);
        this.signalsProvider = Provider.memoize(CoreBindings.signalsFactory);
        this.rendererSupplier = Provider.memoize(DefaultBindings.rendererFactory);
        int mapToken = MapProvider.initToken;
        // LinkedHashMap keeps insertion order, so the map lists SIGNALS before RENDERER. The
        // capacity of 2 matches the two entries, and each provider passes Checks.checkNotNull
        // before it is put.
        LinkedHashMap keyedProviders = MapUtils.newLinkedHashMap(2);
        ProviderKey signalsKey = ProviderKey.SIGNALS;
        Provider signals = this.signalsProvider;
        Checks.checkNotNull("provider", signals);
        keyedProviders.put(signalsKey, signals);
        ProviderKey rendererKey = ProviderKey.RENDERER;
        Provider renderer = this.rendererSupplier;
        Checks.checkNotNull("provider", renderer);
        keyedProviders.put(rendererKey, renderer);
        MapProvider providerMap = new MapProvider(keyedProviders);
        // The keyed map is paired with configProvider and indexed into bannerProvider, which later
        // joins the request parts as a collection provider.
        PairFactory keyedFactory = new PairFactory(configProvider, providerMap, 19);
        bannerProvider = Provider.memoize(new IndexedFactory(18, keyedFactory));
        // The first builder argument matches the addProvider calls and the second matches the
        // addCollectionProvider calls. Here that is two single element providers and no
        // collections.
        SetProviderBuilder adElements = SetProvider.builder(2, 0);
        adElements.addProvider(CoreBindings.adElementFactory);
        adElements.addProvider(DefaultBindings.adElementFactory);
        SetProvider adElementSet = adElements.build();
        // The element set is combined with rendererProvider and the parent's ad options, then
        // mapped into a single request part.
        Provider adSetProvider = Provider.memoize(new TripleBinding(this.rendererProvider, adElementSet, parent.adOptions, 14));
        Provider adSetMapper = Provider.memoize(new ProviderMapper(adSetProvider, 20));
        ProviderAdapter cacheAdapterBinding = new ProviderAdapter(this.cacheProvider, 1);
        bannerDefaults = Provider.memoize(CoreBindings.bannerFactory);
        ContextFactory adContext = new ContextFactory(parent.context, 11);
        adFactory = new PairFactory(adContext, parent.adDefaults, 26);
        PairFactory adExtrasFactory = new PairFactory(adFactory, parent.adExtras, 28);
        PairFactory bannerInputs = new PairFactory(bannerDefaults, adExtrasFactory, 29);
        Provider bannerInputProvider = Provider.memoize(new IndexedFactory(21, bannerInputs));
        // Sized for two single providers and two collection providers, matching the four calls
        // below. Adding or removing a part means updating the matching count.
        SetProviderBuilder requestParts = SetProvider.builder(2, 2);
        requestParts.addCollectionProvider(bannerProvider);
        requestParts.addProvider(adSetMapper);
        requestParts.addCollectionProvider(cacheAdapterBinding);
        requestParts.addProvider(bannerInputProvider);
        SetProvider requestPartSet = requestParts.build();
        SetConsumerFactory requestPartConsumer = new SetConsumerFactory(requestPartSet, 24);
        ParentGraph requestGraph = this.parent;
        Provider executor = requestGraph.backgroundExecutor;
        // Pairs the parent's background executor with a consumer over the four request parts. It
        // is later shared by responseProvider, the RTB, third-party and custom renderers, the
        // banner factory, the ad loader factory and componentProvider.
        requestProvider = Provider.memoize(new PairBinding(executor, requestPartConsumer, 18));
        ContextSource handlerContext;
        // handlerContext is captured inline for the banner request inputs. requestHandler is one
        // of the most reused nodes below, also passed under the aliases handlerRef and
        // thirdPartyHandler.
        requestHandler = Provider.memoize(new PairFactory(settingsModule, handlerContext = requestGraph.context, 10));
        // Combines request and handler. Both this and requestProvider go separately into the ad
        // loader factory.
        responseProvider = Provider.memoize(new PairProvider(requestProvider, requestHandler, 19));
        requestFactory = new IndexedFactory(3, requestModule);
        SettingsFactory sink = this.eventSink;
        TripleBinding bannerRequestInputs = new TripleBinding(handlerContext, sink, requestFactory, 19);
        Provider requestExecutor;
        // requestExecutor reads the same backgroundExecutor field as executor above and serves the
        // interstitial request too.
        bannerRequest = new PairFactory(bannerRequestInputs, requestExecutor = requestGraph.backgroundExecutor, 5);
        SettingsAdapter interstitialInputs = new SettingsAdapter(sink, 4);
        interstitialRequest = new PairFactory(interstitialInputs, requestExecutor, 6);
        // A one-member set holding loaderBinding. The same sinkSet feeds the reward inputs, the
        // video inputs and sinkState.
        SetProviderBuilder sinkElements = SetProvider.builder(1, 0);
        sinkElements.addProvider(loaderBinding);
        SetProvider sinkSet = sinkElements.build();
        TripleProvider rewardInputs = new TripleProvider(requestFactory, requestHandler, sinkSet, 0);
        // From here to the handler-set builder, most bindings built end up as handler-set members.
        // nativeSource, bindingContext and bindingExecutor are captured inline and reused by the
        // bindings that follow.
        ParentGraph bindingGraph = this.parent;
        Provider rewardExecutor = bindingGraph.backgroundExecutor;
        rewardRequest = new PairFactory(rewardInputs, rewardExecutor, 7);
        SettingsFactory eventSinkRef = this.eventSink;
        Provider nativeSource;
        ContextSource bindingContext;
        QuadCombiner nativeInputs = new QuadCombiner(nativeSource = bindingGraph.nativeSource, eventSinkRef, bindingContext = bindingGraph.context, bindingGraph.nativeOptions);
        Provider bindingExecutor;
        nativeRequest = new PairBinding(nativeInputs, bindingExecutor = bindingGraph.backgroundExecutor, 2);
        PairBinding videoInputs = new PairBinding(bindingContext, sinkSet, 16);
        videoRequest = new PairBinding(videoInputs, bindingExecutor, 12);
        TripleFactory appOpenInputs = new TripleFactory(bindingGraph.appInfo, bindingGraph.appSettings, bindingGraph.appExtras, 2);
        appOpenRequest = new PairBinding(appOpenInputs, bindingExecutor, 3);
        ContextFactory inlineInputs = new ContextFactory(bindingContext, 19);
        inlineRequest = new PairBinding(inlineInputs, bindingExecutor, 7);
        TripleCombiner sessionInputs = new TripleCombiner(bindingGraph.sessionStore, bindingGraph.sessionClock, bindingContext);
        Provider sessionExecutor;
        // sessionExecutor is captured inline. The impression, click, visibility and measurement
        // bindings then receive it before bindingExecutor, and that argument order must be kept.
        sessionProvider = new TripleAdapter(sessionInputs, bindingGraph.sessionOptions, sessionExecutor = bindingGraph.sessionExecutor, 1);
        ContextFactory impressionInputs = new ContextFactory(bindingContext, 17);
        impressionProvider = new QuadFactory(impressionInputs, bindingGraph.impressionSource, sessionExecutor, bindingExecutor, 15);
        TripleProvider clickInputs = new TripleProvider(bindingContext, bindingGraph.configStore, bindingGraph.clickOptions, 3);
        clickProvider = new QuadFactory(clickInputs, bindingGraph.clickSource, sessionExecutor, bindingExecutor, 17);
        eventProvider = new PairProvider(nativeSource, bindingExecutor, 25);
        ContextFactory visibilityInputs = new ContextFactory(bindingContext, 24);
        visibilityProvider = new QuadFactory(visibilityInputs, bindingGraph.visibilitySource, sessionExecutor, bindingExecutor, 18);
        visibilityHandler = new PairProvider(bindingGraph.visibilityOptions, bindingExecutor, 24);
        measurementProvider = new TripleFactory(bindingGraph.measurementSource, sessionExecutor, bindingExecutor, 3);
        PairSource consentInputs = new PairSource(bindingGraph.consentSource, bindingContext, 6);
        // From consent onward, the executor comes from the static ParentGraph.executor accessor
        // rather than the backgroundExecutor field read above. Each call's result is passed on its
        // own.
        Provider consentExecutor = ParentGraph.executor(bindingGraph);
        consentProvider = new PairBinding(consentInputs, consentExecutor, 14);
        new IndexFactory(24);
        Provider privacyExecutor = ParentGraph.executor(bindingGraph);
        privacyProvider = new ProviderAdapter(privacyExecutor, 14);
        ProviderAdapter gdprInputs = new ProviderAdapter(bindingGraph.browserSettings, 16);
        Provider gdprExecutor = ParentGraph.executor(bindingGraph);
        gdprProvider = new PairBinding(gdprInputs, gdprExecutor, 11);
        Provider clock = ParentGraph.clock(bindingGraph);
        ProviderAdapter ccpaInputs = new ProviderAdapter(clock, 12);
        Provider ccpaUiExecutor = ParentGraph.uiExecutor(bindingGraph);
        Provider ccpaExecutor = ParentGraph.executor(bindingGraph);
        // Like retryProvider and storageProvider, this QuadFactory takes the UI executor before
        // the general executor.
        ccpaProvider = new QuadFactory(ccpaInputs, bindingGraph.trackingSource, ccpaUiExecutor, ccpaExecutor, 13);
        ContextSource topicsContext = ParentGraph.contextSource(bindingGraph);
        ContextFactory topicsInputs = new ContextFactory(topicsContext, 21);
        Provider topicsExecutor = ParentGraph.executor(bindingGraph);
        topicsProvider = new PairBinding(topicsInputs, topicsExecutor, 15);
        // The optional attribution input is wrapped with ofNullable, as clientInput is.
        InstanceProvider attributionHolder = InstanceProvider.ofNullable(attributionInput);
        InputFactory attributionInputs = new InputFactory(attributionHolder, 3);
        Provider attributionExecutor = ParentGraph.executor(bindingGraph);
        attributionProvider = new PairBinding(attributionInputs, attributionExecutor, 5);
        TripleBinding tokenInputs = new TripleBinding(bindingGraph.tokenSource, eventSinkRef, loaderBinding, 20);
        Provider tokenExecutor = ParentGraph.executor(bindingGraph);
        tokenProvider = new PairBinding(tokenInputs, tokenExecutor, 6);
        new IndexFactory(22);
        Provider adIdExecutor = ParentGraph.executor(bindingGraph);
        adIdProvider = new ProviderAdapter(adIdExecutor, 13);
        Provider mediaSettings = ParentGraph.inspectorSettings(bindingGraph);
        ProviderAdapter mediaInputs = new ProviderAdapter(mediaSettings, 15);
        Provider mediaExecutor = ParentGraph.executor(bindingGraph);
        mediaSinkProvider = new PairBinding(mediaInputs, mediaExecutor, 10);
        SettingsAdapter appSetInputs = new SettingsAdapter(eventSinkRef, 5);
        Provider appSetExecutor = ParentGraph.executor(bindingGraph);
        appSetProvider = new PairBinding(appSetInputs, appSetExecutor, 9);
        PairCombiner idleInputs = new PairCombiner(eventSinkRef, bindingGraph.idleSource);
        Provider idleExecutor = ParentGraph.executor(bindingGraph);
        idleProvider = new PairBinding(idleInputs, idleExecutor, 1);
        ContextSource backgroundContext = ParentGraph.contextSource(bindingGraph);
        ContextFactory backgroundInputs = new ContextFactory(backgroundContext, 15);
        Provider backgroundUiExecutor = ParentGraph.uiExecutor(bindingGraph);
        backgroundProvider = new TripleSource(backgroundInputs, bindingGraph.cookieSource, backgroundUiExecutor, 1);
        ContextSource locationContext = ParentGraph.contextSource(bindingGraph);
        TaskSource locationTasks = ParentGraph.taskSource(bindingGraph);
        TripleProvider locationInputs = new TripleProvider(locationContext, eventSinkRef, locationTasks, 2);
        Provider locationExecutor = ParentGraph.executor(bindingGraph);
        locationProvider = new PairBinding(locationInputs, locationExecutor, 13);
        TaskSource retryTasks = ParentGraph.taskSource(bindingGraph);
        TaskAdapter retryInputs = new TaskAdapter(retryTasks, 1);
        Provider retryUiExecutor = ParentGraph.uiExecutor(bindingGraph);
        Provider retryExecutor = ParentGraph.executor(bindingGraph);
        this.retryProvider = new QuadFactory(retryInputs, bindingGraph.retrySource, retryUiExecutor, retryExecutor, 14);
        ContextSource delegateContext = ParentGraph.contextSource(bindingGraph);
        ContextFactory delegateInputs = new ContextFactory(delegateContext, 20);
        ContextSource delegateTarget = ParentGraph.contextSource(bindingGraph);
        // The second argument here is a context source rather than an executor. This binding joins
        // the handler set as a collection provider.
        contextDelegate = new PairBinding(delegateInputs, delegateTarget, 8);
        ContextSource storageContext = ParentGraph.contextSource(bindingGraph);
        Provider storageSource = bindingGraph.storageSource;
        PairSource storageInputs = new PairSource(storageContext, storageSource, 5);
        Provider storageUiExecutor = ParentGraph.uiExecutor(bindingGraph);
        Provider storageExecutor = ParentGraph.executor(bindingGraph);
        storageProvider = new QuadFactory(storageInputs, bindingGraph.storageOptions, storageUiExecutor, storageExecutor, 16);
        ContextSource mainContext = ParentGraph.contextSource(bindingGraph);
        ContextFactory mainInputs = new ContextFactory(mainContext, 16);
        Provider mainExecutor = ParentGraph.executor(bindingGraph);
        mainDelegate = new PairBinding(mainInputs, mainExecutor, 4);
        Provider coreContext = ParentGraph.appContext(bindingGraph);
        ConfigSource coreConfig = ParentGraph.configSource(bindingGraph);
        // coreInputs combines the app context, config source and sink. coreProvider pairs it with
        // the app context, and scheduler wraps coreProvider, so all three exist before coreFactory
        // and frameRenderer use them.
        Provider coreInputs = Provider.memoize(new TripleBinding(coreContext, coreConfig, eventSinkRef, 6));
        Provider coreAppContext = ParentGraph.appContext(bindingGraph);
        this.coreProvider = Provider.memoize(new PairProvider(coreAppContext, coreInputs, 6));
        scheduler = new ProviderWrapper(this.coreProvider, 19);
        ContextSource schedulerContext = ParentGraph.contextSource(bindingGraph);
        Provider versionInfo = ParentGraph.versionInfo(bindingGraph);
        Provider eventLogger = ParentGraph.eventLogger(bindingGraph);
        Provider featureFlags = ParentGraph.featureFlags(bindingGraph);
        // coreFactory also takes primaryValues and rendererProvider, so both roots must be built
        // before this line.
        NineArgFactory coreFactory = new NineArgFactory(schedulerContext, scheduler, versionInfo, this.coreProvider, primaryValues, eventSinkRef, this.rendererProvider, eventLogger, featureFlags);
        Provider sinkContext = ParentGraph.appContext(bindingGraph);
        PairCombiner sinkCombiner = new PairCombiner(sinkContext, eventSinkRef, 1);
        // Here the StateFactory class, which wraps the context for stateHolder, wraps the
        // one-member sinkSet.
        StateFactory sinkState = new StateFactory(sinkSet, 1);
        SettingsFactory requestSettings = new SettingsFactory(settingsModule, 0);
        IndexedFactory requestSettingsFactory = new IndexedFactory(22, requestSettings);
        InputFactory clientInputs = new InputFactory(clientHolder, 4);
        ConfigSource sinkConfig = ParentGraph.configSource(bindingGraph);
        PairBinding sinkConfigBinding = new PairBinding(eventSinkRef, sinkConfig, 0);
        Provider packageInfo = ParentGraph.packageInfo(bindingGraph);
        ContextSource packageContext = ParentGraph.contextSource(bindingGraph);
        Provider packageFlags = ParentGraph.featureFlags(bindingGraph);
        Provider packageProvider = Provider.memoize(new QuadCombiner(packageInfo, packageContext, eventSinkRef, packageFlags));
        Provider packageExecutor = ParentGraph.executor(bindingGraph);
        PairProvider packageBinding = new PairProvider(packageProvider, packageExecutor, 21);
        Provider storage = ParentGraph.storage(bindingGraph);
        // A field because both loadFactory and the renderers' storageBinding read it.
        storageWrapper = Provider.memoize(new ProviderAdapter(storage, 10));
        Provider loadExecutor = ParentGraph.executor(bindingGraph);
        Provider loadStorage = ParentGraph.storage(bindingGraph);
        Provider timer = this.timerProvider;
        NineArgFactory loadFactory = new NineArgFactory(loadExecutor, loaderBinding, bindingGraph.loadSource, requestHandler, eventSinkRef, storageWrapper, loadStorage, bindingGraph.loadOptions, timer);
        PairProvider sinkTimer = new PairProvider(this.eventSinkProvider, timer, 26);
        ContextSource deviceContext = ParentGraph.contextSource(bindingGraph);
        Provider deviceClock = ParentGraph.clock(bindingGraph);
        Provider deviceExecutor = ParentGraph.executor(bindingGraph);
        TripleCombiner deviceInputs = new TripleCombiner(deviceContext, deviceClock, deviceExecutor, 1);
        ContextSource transformContext = ParentGraph.contextSource(bindingGraph);
        // contextTransform is shared by the composite handler inputs and by topicsHandler in the
        // setting map.
        this.contextTransform = new ContextFactory(transformContext, 14);
        ProviderTransform compositeTransform = ParentGraph.transform(bindingGraph);
        ContextSource compositeContext = ParentGraph.contextSource(bindingGraph);
        Provider compositeExecutor = ParentGraph.executor(bindingGraph);
        TaskSource compositeTasks = ParentGraph.taskSource(bindingGraph);
        CompositeFactory compositeInputs = new CompositeFactory(compositeTransform, compositeContext, compositeExecutor, this.contextTransform, eventSinkRef, compositeTasks);
        // Sized for 41 single and 2 collection providers, matching the calls below. The two
        // collections are adIdProvider and contextDelegate. Any member added or removed must be
        // mirrored in these counts.
        SetProviderBuilder handlerParts = SetProvider.builder(41, 2);
        handlerParts.addProvider(bannerRequest);
        handlerParts.addProvider(interstitialRequest);
        handlerParts.addProvider(rewardRequest);
        handlerParts.addProvider(nativeRequest);
        handlerParts.addProvider(videoRequest);
        handlerParts.addProvider(appOpenRequest);
        handlerParts.addProvider(inlineRequest);
        handlerParts.addProvider(sessionProvider);
        handlerParts.addProvider(impressionProvider);
        handlerParts.addProvider(clickProvider);
        handlerParts.addProvider(eventProvider);
        handlerParts.addProvider(visibilityProvider);
        handlerParts.addProvider(visibilityHandler);
        handlerParts.addProvider(measurementProvider);
        handlerParts.addProvider(consentProvider);
        handlerParts.addProvider(privacyProvider);
        handlerParts.addProvider(gdprProvider);
        handlerParts.addProvider(ccpaProvider);
        handlerParts.addProvider(topicsProvider);
        handlerParts.addProvider(attributionProvider);
        handlerParts.addProvider(tokenProvider);
        handlerParts.addCollectionProvider(adIdProvider);
        handlerParts.addProvider(mediaSinkProvider);
        handlerParts.addProvider(appSetProvider);
        handlerParts.addProvider(idleProvider);
        handlerParts.addProvider(backgroundProvider);
        handlerParts.addProvider(locationProvider);
        handlerParts.addProvider(this.retryProvider);
        handlerParts.addCollectionProvider(contextDelegate);
        handlerParts.addProvider(storageProvider);
        handlerParts.addProvider(mainDelegate);
        handlerParts.addProvider(coreFactory);
        handlerParts.addProvider(sinkCombiner);
        handlerParts.addProvider(sinkState);
        handlerParts.addProvider(requestSettingsFactory);
        handlerParts.addProvider(clientInputs);
        handlerParts.addProvider(sinkConfigBinding);
        handlerParts.addProvider(packageBinding);
        // The one handler-set member taken straight from a parent field rather than built locally.
        handlerParts.addProvider(this.parent.sharedBinding);
        handlerParts.addProvider(loadFactory);
        handlerParts.addProvider(sinkTimer);
        handlerParts.addProvider(deviceInputs);
        handlerParts.addProvider(compositeInputs);
        SetProvider handlerSet = handlerParts.build();
        ParentGraph handlerGraph = this.parent;
        Provider deviceInfo = ParentGraph.deviceInfo(handlerGraph);
        // Shared by handlerBinding, the aggregate (as deviceInfoRef), deviceBinding, the banner
        // factory and the network factory.
        this.deviceInfoProvider = Provider.memoize(new ProviderAdapter(deviceInfo, 23));
        ContextSource handlerSetContext = ParentGraph.contextSource(handlerGraph);
        Provider handlerSignals = ParentGraph.signals(handlerGraph);
        // Bundles the handler set with context, device info and signals. handlerBinding is
        // consumed only by the ad loader factory.
        QuadFactory handlerBinding = new QuadFactory(handlerSetContext, handlerSet, this.deviceInfoProvider, handlerSignals, 19);
        Provider sinkAppContext = ParentGraph.appContext(handlerGraph);
        Provider sinkLogger = ParentGraph.eventLogger(handlerGraph);
        // sinkAggregate also backs the sinkListener field. Here it is transformed into the single
        // collection of sinkPartSet, whose consumer goes to the ad loader factory.
        sinkAggregate = Provider.memoize(new QuadFactory(sinkAppContext, sinkLogger, this.eventSink, this.eventSinkProvider, 3));
        Provider sinkTransform = Provider.memoize(new ProviderTransform(sinkAggregate, 28));
        SetProviderBuilder sinkParts = SetProvider.builder(0, 1);
        sinkParts.addCollectionProvider(sinkTransform);
        SetProvider sinkPartSet = sinkParts.build();
        Provider sinkConsumers = Provider.memoize(new SetConsumerFactory(sinkPartSet, 15));
        ParentGraph loaderGraph = this.parent;
        TaskSource loaderTasks = ParentGraph.taskSource(loaderGraph);
        Provider loaderCache = ParentGraph.cache(loaderGraph);
        ProviderTransform loaderTransform = ParentGraph.transform(loaderGraph);
        Provider deviceInfoRef = this.deviceInfoProvider;
        TwelveArgFactory loaderFactory;
        // Twelve arguments, mostly of interchangeable provider types, so each must sit in the
        // position the factory's parameters expect. handlerBinding, this.eventSink, sinkConsumers
        // and timerProvider close the list.
        loaderFactory = new TwelveArgFactory(requestProvider, loaderTasks, loaderGraph.sessionStore, stateHolder, loaderCache, responseProvider, loaderTransform, defaultsProvider, handlerBinding, this.eventSink, sinkConsumers, this.timerProvider);
        adLoaderFactory = loaderFactory;
        ContextSource loaderContext = ParentGraph.contextSource(loaderGraph);
        ProviderTransform adLoaderTransform = ParentGraph.transform(loaderGraph);
        // The loader factory, bannerDefaults and adFactory feed adLoaderInputs. adLoaderProvider
        // is then adapted once for the module set and once more for adLoaderListener, each with
        // its own integer.
        MultiArgFactory adLoaderInputs = new MultiArgFactory(loaderContext, adLoaderFactory, bannerDefaults, adFactory, adLoaderTransform);
        ProviderTransform adLoaderOutput = ParentGraph.transform(loaderGraph);
        adLoaderProvider = Provider.memoize(new PairFactory(adLoaderInputs, adLoaderOutput, 27));
        Provider adLoaderAdapter = Provider.memoize(new ProviderAdapter(adLoaderProvider, 8));
        // Five single and two collection providers, matching the seven calls below.
        SetProviderBuilder moduleParts = SetProvider.builder(5, 2);
        moduleParts.addProvider(this.primaryValuesHolder);
        moduleParts.addProvider(clientWrapper);
        moduleParts.addProvider(this.loaderWrapper);
        moduleParts.addCollectionProvider(cacheWrapper);
        moduleParts.addCollectionProvider(cacheFactory);
        moduleParts.addProvider(this.networkWrapper);
        moduleParts.addProvider(adLoaderAdapter);
        SetProvider modulePartSet = moduleParts.build();
        // Pairs eventModule with the module set. The result is later read by the first-party delay
        // renderer and the banner factory.
        moduleBindings = Provider.memoize(new PairFactory(eventModule, modulePartSet, 12));
        ParentGraph aggregateGraph = this.parent;
        InstanceProvider aggregateInstance = ParentGraph.instance(aggregateGraph);
        ContextSource aggregateContext = ParentGraph.contextSource(aggregateGraph);
        TaskSource aggregateTasks = ParentGraph.taskSource(aggregateGraph);
        Provider aggregateExecutor = ParentGraph.executor(aggregateGraph);
        // Built from the shared sink, loaderBinding, device info and rendererProvider. aggregate
        // goes only to componentProvider.
        aggregate = new AggregateFactory(aggregateInstance, aggregateContext, aggregateTasks, this.eventSink, loaderBinding, deviceInfoRef, this.rendererProvider, aggregateExecutor);
        IndexedFactory measurementNpa = new IndexedFactory(2, aggregateGraph.measurementSettings);
        Provider inspectorSettings = ParentGraph.inspectorSettings(aggregateGraph);
        ProviderTransform inspectorServerData = new ProviderTransform(inspectorSettings, 8);
        // Keys are plain strings, so a lookup succeeds only with exactly these names. The capacity
        // of 2 matches the two puts.
        MapProviderBuilder measurementHandlers = MapProvider.builder(2);
        measurementHandlers.put("setAppMeasurementNPA", measurementNpa);
        measurementHandlers.put("setInspectorServerData", inspectorServerData);
        MapProvider measurementHandlerMap = measurementHandlers.build();
        ProviderTransform cookieHandler = new ProviderTransform(requestHandler, 10);
        ParentGraph settingsGraph = this.parent;
        Provider browserSettings = settingsGraph.browserSettings;
        ProviderTransform renderInBrowserHandler = new ProviderTransform(browserSettings, 9);
        ProviderTransform urlTransform = ParentGraph.transform(settingsGraph);
        Provider urlOptOutHandler = Provider.memoize(new TransformAdapter(urlTransform, 0));
        ProviderTransform verticalTransform = ParentGraph.transform(settingsGraph);
        TransformAdapter verticalOptOutHandler = new TransformAdapter(verticalTransform, 1);
        ContextSource consentContext = ParentGraph.contextSource(settingsGraph);
        ContextFactory consentConfigHandler = new ContextFactory(consentContext, 6);
        Provider gestureSettings = ParentGraph.inspectorSettings(settingsGraph);
        ProviderTransform inspectorGestureHandler = new ProviderTransform(gestureSettings, 7);
        Provider testModeSettings = ParentGraph.inspectorSettings(settingsGraph);
        ProviderTransform testModeHandler = new ProviderTransform(testModeSettings, 11);
        // Wrapped with SingleCheck.wrap, unlike the other setting handlers, which are built
        // directly or through Provider.memoize.
        SingleCheckProvider privacyConsentHandler = SingleCheck.wrap(CoreBindings.privacyConsentFactory);
        IndexedFactory topicsHandler = new IndexedFactory(1, this.contextTransform);
        // Nine string-keyed handlers, matching the capacity of 9. As with every map here, a lookup
        // needs the exact key string.
        MapProviderBuilder settingHandlerBuilder = MapProvider.builder(9);
        settingHandlerBuilder.put("setCookie", cookieHandler);
        settingHandlerBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        settingHandlerBuilder.put("contentUrlOptedOutSetting", urlOptOutHandler);
        settingHandlerBuilder.put("contentVerticalOptedOutSetting", verticalOptOutHandler);
        settingHandlerBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
        settingHandlerBuilder.put("setInspectorGesture", inspectorGestureHandler);
        settingHandlerBuilder.put("setTestMode", testModeHandler);
        settingHandlerBuilder.put("setPrivacyPreservingApiConsent", privacyConsentHandler);
        settingHandlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        MapProvider settingHandlerMap = settingHandlerBuilder.build();
        // Pairs the two-entry measurement map with the nine-entry setting map. The pair goes to
        // componentProvider.
        this.settingHandlers = new PairFactory(measurementHandlerMap, settingHandlerMap, 2);
        ParentGraph frameGraph = this.parent;
        Provider rendererSource = frameGraph.rendererSource;
        Provider frameSignals = ParentGraph.signals(frameGraph);
        TripleFactory frameInputs = new TripleFactory(rendererSource, frameGraph.rendererOptions, frameSignals, 1);
        // Must exist before frameProvider, which takes it. It also reaches the recursive renderer,
        // the banner factory and componentProvider.
        settingsEventProvider = Provider.memoize(new PairFactory(settingsModule, this.eventSinkProvider, 9));
        Provider frameAppContext = ParentGraph.appContext(frameGraph);
        Provider frameNetwork = ParentGraph.network(frameGraph);
        this.frameProvider = Provider.memoize(new MultiArgFactory(frameModule, frameAppContext, frameInputs, settingsEventProvider, frameNetwork, 14));
        SettingsFactory frameSettings = new SettingsFactory(settingsModule, 3);
        Provider rendererOptions = Provider.memoize(CoreBindings.rendererOptionsFactory);
        TaskSource frameTasks = ParentGraph.taskSource(frameGraph);
        Provider frameVersion = ParentGraph.versionInfo(frameGraph);
        Provider rendererAppContext = ParentGraph.appContext(frameGraph);
        Provider framePackageInfo = ParentGraph.packageInfo(frameGraph);
        // Reuses scheduler from the core section and requestHandler, so both sections must run
        // before this line.
        this.frameRenderer = Provider.memoize(new NineArgFactory(this.frameProvider, frameTasks, scheduler, frameVersion, requestHandler, frameSettings, rendererOptions, rendererAppContext, framePackageInfo));
        // Wraps the graph itself. The RTB, first-party, third-party and custom renderers all
        // receive this same selfInstance.
        InstanceProvider selfInstance = InstanceProvider.of(self);
        Provider handlerRef = requestHandler;
        PairAdapter selfAdapter = new PairAdapter(handlerRef, selfInstance, 4);
        ParentGraph rendererGraph = this.parent;
        Provider rendererStorage = ParentGraph.storage(rendererGraph);
        // Pairs the storageWrapper field with the parent's storage for the RTB renderer.
        PairProvider storageBinding = new PairProvider(storageWrapper, rendererStorage, 20);
        Provider requestRef = requestProvider;
        Provider rtbWebView = ParentGraph.webView(rendererGraph);
        rtbRendererBanner = new QuadFactory(requestRef, rtbWebView, selfAdapter, storageBinding, 1);
        ContextSource deviceBindingContext = ParentGraph.contextSource(rendererGraph);
        Provider deviceBindingExecutor = ParentGraph.executor(rendererGraph);
        deviceBinding = Provider.memoize(new TripleCombiner(deviceBindingContext, deviceBindingExecutor, this.deviceInfoProvider, 0));
        viewFactory = new ViewFactory(viewModule, 2);
        Provider rendererPackageInfo = ParentGraph.packageInfo(rendererGraph);
        TaskSource rendererTasks = ParentGraph.taskSource(rendererGraph);
        IndexedFactory rendererIndexed = ParentGraph.indexedFactory(rendererGraph);
        Provider rendererTimer = ParentGraph.timer(rendererGraph);
        Provider rendererTracker = ParentGraph.tracker(rendererGraph);
        Provider firstPartyInputs = Provider.memoize(new NineArgFactory(handlerRef, rendererPackageInfo, deviceBinding, rendererTasks, rendererIndexed, configProvider, viewFactory, rendererTimer, rendererTracker));
        TaskSource firstPartyTasks = ParentGraph.taskSource(rendererGraph);
        SettingsFactory sinkRef = this.eventSink;
        Provider firstPartyTaskProvider = Provider.memoize(new TripleBinding(handlerRef, firstPartyTasks, sinkRef, 7));
        Provider firstPartyErrors = ParentGraph.errorReporter(rendererGraph);
        InstanceProvider selfInstanceRef;
        Provider rendererRef;
        CompositeProvider firstPartyComposite;
        // One composite serves two consumers: firstPartyDelayRenderer and firstPartyRendererBanner
        // both receive this same firstPartyRenderer.
        CompositeProvider firstPartyRenderer = firstPartyComposite = new CompositeProvider(selfInstanceRef = selfInstance, handlerRef, firstPartyErrors, firstPartyInputs, sinkRef, firstPartyTaskProvider, rendererRef = this.rendererProvider);
        Provider delayExecutor = ParentGraph.executor(rendererGraph);
        MultiArgFactory firstPartyDelayRenderer = new MultiArgFactory(selfInstanceRef, firstPartyRenderer, moduleBindings, delayExecutor, rendererRef, 11);
        TripleBinding firstPartyRendererBanner = new TripleBinding(sinkRef, firstPartyDelayRenderer, firstPartyRenderer, 3);
        SettingsAdapter switcherSettings = new SettingsAdapter(sinkRef, 0);
        // The recursive renderer gets its own new factories over the settings, renderer request,
        // event, listener and view modules. It also gets the shared viewFactory, requestFactory,
        // frameProvider and settingsEventProvider.
        SettingsFactory recursiveSettings = new SettingsFactory(settingsModule, 5);
        RequestAdapter recursiveRequests = new RequestAdapter(rendererRequestModule, 1);
        EventFactory recursiveEvents = new EventFactory(eventModule, 14);
        ListenerFactory recursiveListeners = new ListenerFactory(listenerModule, 1);
        Provider recursiveViews = Provider.memoize(new ViewFactory(viewModule, 1));
        InstanceProvider recursiveInstance = ParentGraph.instance(rendererGraph);
        RecursiveRendererFactory recursiveRendererBanner = new RecursiveRendererFactory(recursiveInstance, recursiveSettings, recursiveRequests, recursiveEvents, recursiveListeners, viewFactory, requestFactory, recursiveViews, this.frameProvider, settingsEventProvider);
        Provider thirdPartyErrors = ParentGraph.errorReporter(rendererGraph);
        Provider thirdPartyHandler;
        TripleLink thirdPartyLink = new TripleLink(thirdPartyHandler = handlerRef, selfInstance, thirdPartyErrors, 0);
        Provider thirdPartyWebView = ParentGraph.webView(rendererGraph);
        QuadFactory thirdPartyRendererBanner = new QuadFactory(requestRef, thirdPartyWebView, rendererGraph.thirdPartySource, thirdPartyLink, 11);
        // Holds the same recursive and third-party renderer instances that are also registered
        // under their own keys below.
        TripleBinding recursiveRendererSwitcher = new TripleBinding(switcherSettings, recursiveRendererBanner, thirdPartyRendererBanner, 4);
        RequestAdapter customRequests = new RequestAdapter(rendererRequestModule, 0);
        Provider customWebView = ParentGraph.webView(rendererGraph);
        // Uses rendererRequestModule through an adapter built with integer 0, while the recursive
        // renderer's adapter uses 1.
        MultiArgFactory customRenderer = new MultiArgFactory(thirdPartyHandler, selfInstance, requestRef, customWebView, customRequests);
        // Seven string keys, matching the capacity. rendererRegistry indexes this map, and the
        // banner factory reaches each renderer through it.
        MapProviderBuilder rendererBuilder = MapProvider.builder(7);
        rendererBuilder.put("RtbRendererBanner", rtbRendererBanner);
        rendererBuilder.put("FirstPartyRendererBanner", firstPartyRendererBanner);
        rendererBuilder.put("RecursiveRendererSwitcher", recursiveRendererSwitcher);
        rendererBuilder.put("ThirdPartyRendererBanner", thirdPartyRendererBanner);
        rendererBuilder.put("FirstPartyDelayBannerRenderer", firstPartyDelayRenderer);
        rendererBuilder.put("CustomRenderer", customRenderer);
        rendererBuilder.put("RecursiveRendererBanner", recursiveRendererBanner);
        MapProvider rendererMap = rendererBuilder.build();
        rendererRegistry = Provider.memoize(new IndexedFactory(9, rendererMap));
        ParentGraph bannerGraph = this.parent;
        Provider bannerExecutor = ParentGraph.executor(bannerGraph);
        Provider frame = this.frameProvider;
        Provider frameRendererRef = this.frameRenderer;
        FourArgFactory bannerComponentInputs = new FourArgFactory(bannerExecutor, rendererRegistry, frame, frameRendererRef, 4);
        ContextSource bannerContext = ParentGraph.contextSource(bannerGraph);
        Provider bannerNetwork = ParentGraph.network(bannerGraph);
        Provider bannerFactoryExecutor = ParentGraph.executor(bannerGraph);
        // rendererRegistry, frame and frameRendererRef enter both directly and through
        // bannerComponentInputs.
        bannerFactory = new TwelveArgFactory(bannerContext, requestProvider, frame, moduleBindings, frameRendererRef, bannerNetwork, rendererRegistry, bannerFactoryExecutor, settingsEventProvider, this.deviceInfoProvider, bannerComponentInputs, this.rendererProvider);
        ProviderTransform coreElement = new ProviderTransform(this.coreProvider, 26);
        Provider clientElement = Provider.memoize(new ProviderMapper(this.clientProvider, 13));
        SetProviderBuilder coreParts = SetProvider.builder(2, 0);
        coreParts.addProvider(coreElement);
        coreParts.addProvider(clientElement);
        SetProvider corePartSet = coreParts.build();
        // Two single elements, a transform of coreProvider and a mapping of clientProvider, read
        // through a set consumer.
        coreSetProvider = Provider.memoize(new SetConsumerFactory(corePartSet, 14));
        emptyInstance = InstanceProvider.ofNullable(null);
        ParentGraph networkGraph = this.parent;
        ContextSource networkContext = ParentGraph.contextSource(networkGraph);
        ContextFactory networkInputs = new ContextFactory(networkContext, 10);
        IndexedFactory inspectorFactory = new IndexedFactory(20, networkGraph.inspectorSource);
        ContextSource inspectorContext = ParentGraph.contextSource(networkGraph);
        Provider inspectorDeviceInfo = ParentGraph.deviceInfo(networkGraph);
        MultiArgFactory inspectorBinding = new MultiArgFactory(inspectorContext, networkGraph.inspectorOptions, inspectorFactory, networkGraph.inspectorExtras, inspectorDeviceInfo, 7);
        // inspectorBinding is shared by networkBinding and inspectorHandler.
        PairFactory networkBinding = new PairFactory(networkInputs, inspectorBinding, 25);
        ProviderAdapter handlerAdapter = new ProviderAdapter(requestHandler, 7);
        PairFactory inspectorHandler = new PairFactory(handlerAdapter, inspectorBinding, 23);
        ContextSource networkFactoryContext = ParentGraph.contextSource(networkGraph);
        Provider networkExecutor = ParentGraph.executor(networkGraph);
        CompositeFactory networkFactory = new CompositeFactory(networkFactoryContext, this.eventSink, inspectorHandler, networkExecutor, bannerDefaults, this.deviceInfoProvider);
        // The network factory is the only entry, under the key "Network", in an insertion-ordered
        // map sized 1. It is exposed through LazyMapProvider rather than the MapProvider used
        // elsewhere.
        LinkedHashMap namedFactories = MapUtils.newLinkedHashMap(1);
        namedFactories.put("Network", networkFactory);
        LazyMapProvider factoryMap = new LazyMapProvider(namedFactories);
        ProviderTransform coreListenerElement = new ProviderTransform(this.coreProvider, 25);
        Provider clientListenerElement = Provider.memoize(new ProviderMapper(this.clientProvider, 15));
        ParentGraph listenerGraph = this.parent;
        ContextSource listenerContext = ParentGraph.contextSource(listenerGraph);
        TaskSource listenerTasks = ParentGraph.taskSource(listenerGraph);
        ProviderTransform listenerTransform = ParentGraph.transform(listenerGraph);
        Provider listenerIds = ParentGraph.identifiers(listenerGraph);
        Provider listenerDeviceInfo = ParentGraph.deviceInfo(listenerGraph);
        Provider listenerComposite = Provider.memoize(new CompositeFactory(listenerContext, this.eventSink, listenerTasks, listenerTransform, listenerIds, listenerDeviceInfo));
        Provider listenerWrapper = Provider.memoize(new ProviderWrapper(listenerComposite, 16));
        Provider webWrapper = Provider.memoize(new ProviderWrapper(listenerGraph.webSource, 14));
        Provider loaderElement = Provider.memoize(new ProviderMapper(loaderProvider, 16));
        ProviderMapper cacheElement = new ProviderMapper(this.cacheProvider, 27);
        EventFactory eventElement = new EventFactory(eventModule, 11);
        ProviderAdapter networkElement = new ProviderAdapter(networkProvider, 3);
        ContextSource connectivityContext = ParentGraph.contextSource(listenerGraph);
        Provider connectivity = ParentGraph.connectivity(listenerGraph);
        PairSource connectivityInputs = new PairSource(connectivityContext, connectivity, 4);
        Provider connectivityElement = Provider.memoize(new IndexedFactory(19, connectivityInputs));
        ContextSource signalsContext = ParentGraph.contextSource(listenerGraph);
        Provider listenerSignals = ParentGraph.signals(listenerGraph);
        Provider signalsSource = Provider.memoize(new PairSource(signalsContext, listenerSignals, 3));
        Provider signalsElement = Provider.memoize(new ProviderAdapter(signalsSource, 5));
        Provider viewElement = Provider.memoize(new ViewFactory(viewModule, 0));
        // Nine single and two collection providers, matching the eleven calls below.
        SetProviderBuilder listenerParts = SetProvider.builder(9, 2);
        listenerParts.addProvider(coreListenerElement);
        listenerParts.addProvider(clientListenerElement);
        listenerParts.addProvider(listenerWrapper);
        listenerParts.addProvider(webWrapper);
        listenerParts.addProvider(loaderElement);
        listenerParts.addCollectionProvider(cacheElement);
        listenerParts.addCollectionProvider(eventElement);
        listenerParts.addProvider(networkElement);
        listenerParts.addProvider(connectivityElement);
        listenerParts.addProvider(signalsElement);
        listenerParts.addProvider(viewElement);
        SetProvider listenerPartSet = listenerParts.build();
        SetConsumerFactory listenerConsumers = new SetConsumerFactory(listenerPartSet, 10);
        PairFactory listenerBinding = new PairFactory(factoryMap, listenerConsumers, 24);
        // The last aggregate assembled; it takes eleven objects built above, so each of them must
        // exist before this line. Nothing built after it feeds it.
        componentProvider = Provider.memoize(new ServiceComponentFactory(aggregate, this.eventSink, requestProvider, this.settingHandlers, bannerFactory, coreSetProvider, emptyInstance, networkBinding, adLoaderFactory, listenerBinding, settingsEventProvider));
        Provider cache = this.cacheProvider;
        // The cache and core locals alias the cache and core provider fields for the mappings
        // below.
        cacheMapper = new ProviderMapper(cache, 25);
        defaultBinding = new StaticFactory(17);
        Provider core = this.coreProvider;
        coreTransform = new ProviderTransform(core, 22);
        cacheReader = new ProviderMapper(cache, 23);
        clickListener = new EventFactory(eventModule, 5);
        settingsReader = new SettingsFactory(settingsModule, 1);
        coreReader = new ProviderTransform(core, 21);
        Provider client = this.clientProvider;
        clientReader = Provider.memoize(new ProviderMapper(client, 10));
        cacheWriter = new ProviderMapper(cache, 29);
        impressionListener = new EventFactory(eventModule, 1);
        coreWriter = new ProviderTransform(core, 23);
        clientWriter = Provider.memoize(new ProviderMapper(client, 12));
        cacheAdapter = new ProviderAdapter(cache, 0);
        // The reassignable fields get their initial values from here on.
        loadListener = new EventFactory(eventModule, 4);
        failureListener = new EventFactory(eventModule, 10);
        fallbackBinding = new StaticFactory(20, false);
        secondaryFallback = new StaticFactory(22, false);
        openListener = new EventFactory(eventModule, 13);
        coreListener = Provider.memoize(new ProviderTransform(this.coreProvider, 24));
        this.sinkListener = Provider.memoize(new ProviderTransform(sinkAggregate, 27));
        this.clientListener = Provider.memoize(new ProviderMapper(this.clientProvider, 14));
        this.loaderListener = Provider.memoize(new ProviderMapper(loaderProvider, 18));
        adLoaderListener = Provider.memoize(new ProviderAdapter(adLoaderProvider, 9));
        closeListener = new EventFactory(eventModule, 9);
        this.cacheListener = new ProviderMapper(this.cacheProvider, 28);
        leaveListener = new EventFactory(eventModule, 12);
        int setToken = SetProvider.initToken;
        // Built without a builder: an empty individual list plus two collection members, the shape
        // that builder(0, 2) would describe. The ArrayList capacity of 2 matches the two adds.
        List individual = Collections.emptyList();
        List collections = new ArrayList<>(2);
        collections.add(this.cacheListener);
        collections.add(leaveListener);
        SetProvider cacheListenerSet = new SetProvider(individual, collections);
        cacheListeners = Provider.memoize(new SetConsumerFactory(cacheListenerSet, 13));
        adEventListener = new EventFactory(eventModule, 0);
        disabledBinding = new StaticFactory(23, false);
        metadataListener = new EventFactory(eventModule, 3);
        listenerAdapter = new ListenerFactory(listenerModule, 0);
        // Unlike the integer-tagged mappers, this one takes eventMessage together with
        // cacheProvider.
        this.eventMessageMapper = new ProviderMapper(eventMessage, this.cacheProvider);
        this.swipeListener = new EventFactory(eventModule, 6);
        // Built from eventModule rather than from an integer, as the other StaticFactory instances
        // are.
        eventBinding = new StaticFactory(eventModule);
        videoListener = new EventFactory(eventModule, 15);
        appEventListener = new EventFactory(eventModule, 7);
        this.networkAdapter = new ProviderAdapter(networkProvider, 2);
        listenerBridge = new ListenerFactory(listenerModule, 2);
        EventFactory eventListenerElement = new EventFactory(eventModule, 8);
        // A set with one collection provider and no single ones; eventListeners is its consumer.
        SetProviderBuilder eventParts = SetProvider.builder(0, 1);
        eventParts.addCollectionProvider(eventListenerElement);
        SetProvider eventPartSet = eventParts.build();
        eventListeners = Provider.memoize(new SetConsumerFactory(eventPartSet, 7));
        lateBinding = new StaticFactory(21);
        finalBinding = new StaticFactory(19);
    }
}

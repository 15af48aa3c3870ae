/*
 * Builds the application's object graph in one constructor and exposes three accessors over it.
 * The constructor stores the injected context, dispatcher and logger. It then creates providers,
 * stages, gatherers, connectors and assemblers, and each one takes objects built earlier as
 * constructor arguments, so the order of statements is the dependency order. Several objects are
 * wrapped with Provider.memoize, and that one wrapper instance is handed to many consumers,
 * including session, configuration, client, disposable, workerMerge, analytics and requestFactory.
 * Signal sources are gathered into provider sets and name-keyed maps, which feed the signal and
 * renderer assemblers and finally the loader graph factory. The accessors only read what the
 * constructor stored.
 */
package app.di;

import java.util.LinkedHashMap;
import wiring.Assembler;
import wiring.Connector;
import wiring.Selector;
import wiring.Wiring;

/** Wires the providers behind {@link AppComponent}. */
public final class AppComponent2 implements AppComponentApi {
    /**
     * Holds this component so the constructor can wrap it with InstanceProvider.of and pass it to
     * the third-party, fallback, RTB and first-party renderer objects. Those objects therefore get
     * a reference to the component while its constructor is still running.
     */
    public final AppComponent2 self = this;
    /**
     * The three constructor arguments are kept unchanged: appContext is read once more for
     * extraSignal in the signal set, dispatcher is read by session() and logger is read by
     * componentFactory().
     */
    public final AppContext appContext;
    public final Dispatcher dispatcher;
    public final Logger logger;
    /**
     * Built first from the dispatcher because a large part of the graph takes it, among them
     * configuration, the repository, the signal and renderer objects and the network gateway. Any
     * statement that reads this field must stay below its assignment.
     */
    public final Binder binder;
    /**
     * Derived from binder, so it is assigned after binder. It is also the only member of the
     * extensions set built later, and it is reused as signalExtension for the screen joiner and
     * the request connector.
     */
    public final Extension dispatcherExtension;
    public final Provider window;
    public final Provider session;
    public final Provider configuration;
    /**
     * Built from window, configuration and the background executor, and handed as the first
     * argument to LoaderGraphFactory.
     */
    public final Repository audioContext;
    public final Assembly engine;
    public final Extension scheduler;
    public final Provider lock;
    public final Provider source;
    public final Provider zoom;
    public final Provider block;
    public final Provider mappedSource;
    public final Provider element;
    public final Provider formatSource;
    /**
     * A Step over formatSource; it enters the values set through addAll rather than add.
     */
    public final Step format;
    public final Provider manifest;
    public final Combine tokenBase;
    public final Combine tokenBinding;
    public final Provider disposable;
    public final Provider client;
    public final Route state;
    public final Combine initializer;
    public final Provider monitor;
    public final Provider requestFactory;
    public final Provider level;
    public final Step controller;
    /**
     * Created from trackerParam with InstanceProvider.ofNullable, so a null tracker is accepted.
     * It feeds the analytics Fetch and the network Wrapper in the signal set.
     */
    public final InstanceProvider network;
    public final Provider analytics;
    public final Provider analyticsTransform;
    public final Provider dispatcherHandler;
    public final Provider packageHandler;
    public final Provider packageTransform;
    public final Transform formatTransform;
    public final Source loggerSource;
    public final Provider inspectorJoiner;
    public final Step inspectorStep;
    public final Provider clientMerge;
    /**
     * This field and every stage, gatherer, merge, link and linker field declared through
     * contextRouteSignal is added to the signal set exactly once. The shown code reads none of
     * them anywhere else.
     */
    public final Stage channelStage;
    public final Stage contextSetStage;
    public final Stage bundleStage;
    public final Stage routeStage;
    public final Linker linkSignal;
    public final Gatherer gatherSignal;
    public final Gatherer batterySignal;
    public final Merge channelSignal;
    public final Gatherer networkSignal;
    public final Merge storageSignal;
    public final Bundle memorySignal;
    public final Stage relayStage;
    public final Step executorStep;
    public final Stage renderInBrowserStage;
    public final Gatherer audioSignal;
    public final Stage routeSignalStage;
    public final Stage handlerStage;
    public final Stage screenStage;
    public final Step executorSetStep;
    public final Stage inspectorStage;
    public final Stage extensionStage;
    public final Stage nodeStage;
    public final Link localeSignal;
    public final Stage composerStage;
    public final Gatherer cellularSignal;
    public final Stage contextRouteStage;
    public final Gatherer wifiSignal;
    public final Stage contextRouteSignal;
    /**
     * A shared node: workerDeferred, workerConnector and the Registry-based fields streamId,
     * version, engineBinding and versionName, plus the local worker registries, all take this same
     * memoized instance.
     */
    public final Provider workerMerge;
    public final Deferred workerDeferred;
    public final Connector workerConnector;
    public final Node workerNode;
    public final Assembly extensionAssembly;
    public final Provider relayStep;
    public final Provider workerGatherer;
    public final Assembler signalAssembler;
    public final Provider adProvider;
    public final Provider loggerCombine;
    public final Binder dispatcherBinding;
    public final Provider consumer;
    public final Provider requestConnector;
    public final Joiner thirdPartyRenderer;
    public final Provider recorder;
    public final Assembler rendererAssembler;
    public final Provider collectedSignals;
    /**
     * A provider created from an explicit null through ofNullable and passed to LoaderGraphFactory
     * in that argument position.
     */
    public final InstanceProvider emptyInstance;
    public final Combine networkCombine;
    /**
     * The memoized LoaderGraphFactory; tracker() returns its get() result.
     */
    public final Provider loaderGraph;
    /**
     * This field and every field declared after it are assigned at the end of the constructor,
     * after loaderGraph. None of them is an input to the loader graph or to the assemblers.
     */
    public final Transform registration;
    public final Holder url;
    public final Registry streamId;
    public final Transform quality;
    public final Source bitrate;
    public final Transform type;
    public final Binder sessionId;
    public final Registry version;
    public final Provider providers;
    public final Step duration;
    public final Source mediaUrl;
    public final Source capabilities;
    public final Registry engineBinding;
    public final Provider pipelineId;
    public final Transform payload;
    public final Source message;
    public final Holder parameters;
    public final Holder body;
    public final Source header;
    public final Provider versionName;
    public final Provider packageName;
    public final Provider accountId;
    public final Provider locations;
    public final Transform connectionStatus;
    public final Source errorDetails;
    public final Holder strategy;
    public final Provider status;
    public final Provider vendor;
    public final Source token;
    public final Holder transaction;
    public final Source transports;
    public final Provider payloads;
    public final Holder bodyMarker;
    public final Holder trailer;

    /**
     * trackerParam and handlerParam may be null because both pass through
     * InstanceProvider.ofNullable. context is used only for connectionStatus, and fetcher only for
     * requestFactory. The body runs in blocks: core shared providers, the settings initializer,
     * request and signal providers, the signal assembler, the renderers, the loader graph, and
     * then the remaining standalone fields.
     */
    public AppComponent2(AppContext appContextParam, EventMessage context, Logger loggerParam, Dispatcher dispatcherParam, Fetcher fetcher, Tracker trackerParam, Handler handlerParam) {
        this.appContext = appContextParam;
        this.dispatcher = dispatcherParam;
        this.logger = loggerParam;
        // Binder is built from the dispatcher several times in this constructor with different
        // integer arguments (4 here, then 2, 0, 3, 5 and 1). Each of those is a separate object,
        // so only this instance is the shared binder.
        this.binder = new Binder(dispatcherParam, 4);
        this.dispatcherExtension = new Extension(this.binder, 2);
        Provider applicationContext = appContextParam.applicationContext;
        // window takes the application context taken from appContextParam one line up, and is
        // shared by the repository, the signal gatherer, the recorder, the network gateway and the
        // renderer assembler.
        this.window = Provider.memoize(new Step(applicationContext, 23));
        this.session = Provider.memoize(new Extension(this.binder, 3));
        Extension extension = this.dispatcherExtension;
        ContextProvider contextProvider = appContextParam.contextProvider;
        // configuration reads session and dispatcherExtension, so both must already be assigned;
        // it is one of the most widely shared providers below.
        this.configuration = Provider.memoize(new Configurator(contextProvider, appContextParam.packageManager, appContextParam.deviceProperties, this.binder, this.session, extension, appContextParam.flags));
        InstanceProvider applicationInstance = appContextParam.applicationInstance;
        ClockProvider clock = appContextParam.clock;
        // The repository needs window and configuration, which is why it comes after both.
        this.audioContext = new Repository(applicationInstance, contextProvider, clock, this.binder, extension, this.window, this.configuration, appContextParam.backgroundExecutor);
        this.engine = new Assembly(contextProvider, 0);
        this.scheduler = new Extension(this.binder, 1);
        this.lock = Provider.memoize(Factories.LOCK);
        // source combines context, engine, the clock, scheduler and lock, so those three fields
        // are assigned on the lines just above. It is later shared by mappedSource, analytics and
        // the first-party connector.
        this.source = Provider.memoize(new Wiring(contextProvider, this.engine, clock, this.scheduler, this.lock, 6));
        this.zoom = Provider.memoize(Singletons.SIGNALS);
        this.block = Provider.memoize(Factories.RENDERER);
        int sizeHint = ProviderMap.SIZE_HINT;
        // The insertion-ordered map holds two entries, SIGNALS and then RENDERER. Each provider is
        // passed through Checks.checkArgumentNotNull before its put.
        LinkedHashMap signalMap = CollectionUtils.newLinkedHashMap(2);
        Signal signalsKey = Signal.SIGNALS;
        Provider signalsProvider = this.zoom;
        Checks.checkArgumentNotNull("provider", signalsProvider);
        signalMap.put(signalsKey, signalsProvider);
        Signal rendererKey = Signal.RENDERER;
        Provider rendererProvider = this.block;
        Checks.checkArgumentNotNull("provider", rendererProvider);
        signalMap.put(rendererKey, rendererProvider);
        ProviderMap signalProviders = new ProviderMap(signalMap);
        // source is combined with the two-entry provider map, and the result is adapted into
        // mappedSource, which joins the values set through addAll.
        Combine sourceWithSignals = new Combine(this.source, signalProviders, 19);
        this.mappedSource = Provider.memoize(new Adapter(18, sourceWithSignals));
        // A two-entry set of listener singletons and factories; the joiner pairs it with
        // configuration and the main executor, and its only consumer is element.
        ProviderSetBuilder listenerSetBuilder = ProviderSet.builder(2, 0);
        listenerSetBuilder.add(Singletons.LISTENER);
        listenerSetBuilder.add(Factories.LISTENER);
        ProviderSet listeners = listenerSetBuilder.build();
        Provider listenerJoiner = Provider.memoize(new Joiner(this.configuration, listeners, appContextParam.mainExecutor, 14));
        this.element = Provider.memoize(new Transform(listenerJoiner, 20));
        // formatSource is shared by format, formatTransform and many late fields: registration,
        // quality, duration, payload, connectionStatus and the vendor decorator. Each wraps it
        // with a different Transform, Step or argument.
        this.formatSource = Provider.memoize(new Combine(appContextParam.formatConfig, applicationInstance, 20));
        this.format = new Step(this.formatSource, 1);
        this.manifest = Provider.memoize(Singletons.MANIFEST);
        // The token chain grows one input at a time. A context route plus tokenConfig gives
        // tokenBase, the opt-out settings are added next, and manifest is added last. manifest
        // must be assigned first, and tokenBase is also reused by adWiring.
        Route tokenRoute = new Route(contextProvider, 11);
        this.tokenBase = new Combine(tokenRoute, appContextParam.tokenConfig, 26);
        Combine tokenWithOptOut = new Combine(this.tokenBase, appContextParam.contentOptOutSettings, 28);
        this.tokenBinding = new Combine(this.manifest, tokenWithOptOut, 29);
        Provider value = Provider.memoize(new Adapter(21, this.tokenBinding));
        // The values set takes mappedSource and format with addAll, and element and the adapted
        // token value with add. In this builder and in every other ProviderSet builder here, the
        // two arguments equal the number of add calls and addAll calls that follow.
        ProviderSetBuilder valueSetBuilder = ProviderSet.builder(2, 2);
        valueSetBuilder.addAll(this.mappedSource);
        valueSetBuilder.add(this.element);
        valueSetBuilder.addAll(this.format);
        valueSetBuilder.add(value);
        ProviderSet values = valueSetBuilder.build();
        SetJoiner bundle = new SetJoiner(values, 24);
        // The joined values set is run as a Stage on the background executor and memoized as
        // disposable. That one instance is passed to clientMerge, both assemblers, the renderer
        // gatherers and the loader graph.
        this.disposable = Provider.memoize(new Stage(appContextParam.backgroundExecutor, bundle, 18));

        // Two measurement entries are keyed by method-like strings in an insertion-ordered map.
        // Combined with the nine-entry settings map, they become initializer.
        Adapter adapter = new Adapter(2, appContextParam.appMeasurementNpa);
        Registry registry = new Registry(appContextParam.inspectorSettings, 8);
        LinkedHashMap measurementMap = CollectionUtils.newLinkedHashMap(2);
        measurementMap.put("setAppMeasurementNPA", adapter);
        measurementMap.put("setInspectorServerData", registry);
        ProviderMap result = new ProviderMap(measurementMap);
        // client must exist before cookieSetting reads it on the next line. It is later shared by
        // clientMerge, the request connector, every renderer and the network client step.
        this.client = Provider.memoize(new Combine(dispatcherParam, appContextParam.contextProvider, 10));
        Registry cookieSetting = new Registry(this.client, 10);
        Registry renderInBrowserSetting = new Registry(appContextParam.renderInBrowserSetting, 9);
        Registry contentOptOutSettings = appContextParam.contentOptOutSettings;
        // Both opt-out settings come from the same source with arguments 0 and 1; only the URL one
        // is wrapped with memoize.
        Provider contentUrlOptOut = Provider.memoize(new OptOutSetting(contentOptOutSettings, 0));
        OptOutSetting contentVerticalOptOut = new OptOutSetting(contentOptOutSettings, 1);
        Route consentConfig = new Route(appContextParam.contextProvider, 6);
        Provider inspectorSettings = appContextParam.inspectorSettings;
        Registry inspectorGesture = new Registry(inspectorSettings, 7);
        Registry testMode = new Registry(inspectorSettings, 11);
        LazyProvider privacyConsent = LazyProviders.of(Singletons.PRIVACY_CONSENT);
        // Stored as a field because two consumers read it: the topics Adapter just below and the
        // topics Gateway in the signal block.
        this.state = new Route(appContextParam.contextProvider, 14);
        Adapter topicsApi = new Adapter(1, this.state);
        // Mapper(9) receives exactly nine put calls, each keyed by the string under which that
        // setting is registered.
        Mapper settingsBuilder = new Mapper(9);
        settingsBuilder.put("setCookie", cookieSetting);
        settingsBuilder.put("setRenderInBrowser", renderInBrowserSetting);
        settingsBuilder.put("contentUrlOptedOutSetting", contentUrlOptOut);
        settingsBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        settingsBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        settingsBuilder.put("setInspectorGesture", inspectorGesture);
        settingsBuilder.put("setTestMode", testMode);
        settingsBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        settingsBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        ProviderMap mapper = settingsBuilder.build();
        this.initializer = new Combine(result, mapper, 2);

        // The sink bundle's only consumer is requestFactory.
        Bundle sink = new Bundle(appContextParam.measurementSink, appContextParam.sinkConfig, appContextParam.sinkListener, 1);
        // This local aliases the session field, so the monitor and inspector joiner get the same
        // memoized instance as configuration.
        Provider session = this.session;
        this.monitor = Provider.memoize(new Combine(dispatcherParam, session, 9));
        // This is the only use of fetcher. The resulting provider is shared by the recursive
        // renderer, the renderer selector, the renderer assembler and requestConnector.
        this.requestFactory = Provider.memoize(new Wiring(fetcher, appContextParam.mainExecutor, sink, this.monitor, appContextParam.requestTimeout, 14));
        ContextProvider levelContext = appContextParam.contextProvider;
        // level is both wrapped in controller for the logger set and passed directly to
        // workerConnector.
        this.level = Provider.memoize(new Stage(levelContext, appContextParam.deviceProperties, 17));
        this.controller = new Step(this.level, 20);
        this.network = InstanceProvider.ofNullable(trackerParam);
        // analytics pairs source with the nullable tracker provider. Six Transforms wrap it with
        // different integers: analyticsTransform, analyticsPackage, analyticsSignal, providers,
        // pipelineId and accountId.
        this.analytics = Provider.memoize(new Fetch(this.source, this.network, 1));
        this.analyticsTransform = Provider.memoize(new Transform(this.analytics, 11));
        this.dispatcherHandler = Provider.memoize(new Binder(dispatcherParam, 2));
        // packageHandler needs configuration and dispatcherHandler, so it must follow both. The
        // same instance feeds packageTransform, packageSignal and locations.
        this.packageHandler = Provider.memoize(new Bundle(this.configuration, appContextParam.packageManager, this.dispatcherHandler, 0));
        this.packageTransform = Provider.memoize(new Transform(this.packageHandler, 17));
        // formatTransform and loggerSource are later added to the logger set with addAll, while
        // the other entries there use add.
        this.formatTransform = new Transform(this.formatSource, 24);
        this.loggerSource = new Source(loggerParam, 2);
        Binder binder = this.binder;
        // The inspector joiner combines inspector settings with the shared binder and session;
        // inspectorStep and the later inspectorJoinerStep both read it.
        this.inspectorJoiner = Provider.memoize(new Joiner(appContextParam.inspectorSettings, binder, session, 16));
        this.inspectorStep = new Step(this.inspectorJoiner, 4);
        // clientMerge reads disposable and client, so it has to come after both; its consumer is
        // signalAssembler.
        this.clientMerge = Provider.memoize(new Merge(this.disposable, this.client, 19));
        Channel channel = new Channel(appContextParam.channelSource, binder, levelContext, appContextParam.channelOptions);
        this.channelStage = new Stage(channel, appContextParam.backgroundExecutor, 2);
        // The extensions set holds only dispatcherExtension. It is reused by contextSet on the
        // next lines and by extensionAssembly.
        ProviderSetBuilder extensionSetBuilder = ProviderSet.builder(1, 0);
        extensionSetBuilder.add(this.dispatcherExtension);
        ProviderSet extensions = extensionSetBuilder.build();
        Stage contextSet = new Stage(appContextParam.contextProvider, extensions, 16);
        Provider backgroundExecutor = appContextParam.backgroundExecutor;
        // The context Stage built from the extensions set is wrapped again in a second Stage with
        // the background executor.
        this.contextSetStage = new Stage(contextSet, backgroundExecutor, 12);
        Bundle bundleSignal = new Bundle(appContextParam.bundleSource, appContextParam.bundleOptions, appContextParam.bundleState, 2);
        this.bundleStage = new Stage(bundleSignal, backgroundExecutor, 3);
        ContextProvider routeContext = appContextParam.contextProvider;
        Route signalRoute = new Route(routeContext, 19);
        this.routeStage = new Stage(signalRoute, backgroundExecutor, 7);
        // Most gatherers take the signal executor and the background executor as a pair of
        // arguments.
        Provider signalExecutor = appContextParam.signalExecutor;
        this.linkSignal = new Linker(appContextParam.linkSource, appContextParam.linkTarget, signalExecutor, 1);
        this.gatherSignal = new Gatherer(appContextParam.gatherSource, appContextParam.gatherTarget, signalExecutor, backgroundExecutor, 15);
        this.batterySignal = new Gatherer(appContextParam.batteryInfo, appContextParam.batteryOptions, signalExecutor, backgroundExecutor, 17);
        this.channelSignal = new Merge(appContextParam.channelSource, backgroundExecutor, 25);
        this.networkSignal = new Gatherer(appContextParam.networkInfo, appContextParam.networkOptions, signalExecutor, backgroundExecutor, 18);
        this.storageSignal = new Merge(appContextParam.storageInfo, backgroundExecutor, 24);
        this.memorySignal = new Bundle(appContextParam.memoryInfo, signalExecutor, backgroundExecutor, 3);
        Relay relay = new Relay(appContextParam.relaySource, routeContext, 6);
        this.relayStage = new Stage(relay, backgroundExecutor, 14);
        this.executorStep = new Step(backgroundExecutor, 14);
        Step renderInBrowserStep = new Step(appContextParam.renderInBrowserSetting, 16);
        this.renderInBrowserStage = new Stage(renderInBrowserStep, backgroundExecutor, 11);
        this.audioSignal = new Gatherer(appContextParam.audioInfo, appContextParam.audioOptions, signalExecutor, backgroundExecutor, 13);
        Route routeSignal = new Route(routeContext, 21);
        this.routeSignalStage = new Stage(routeSignal, backgroundExecutor, 15);
        InstanceProvider handlerInstance = InstanceProvider.ofNullable(handlerParam);
        Wrapper handlerWrapper = new Wrapper(handlerInstance, 3);
        this.handlerStage = new Stage(handlerWrapper, backgroundExecutor, 5);
        Binder signalBinder = this.binder;
        Extension signalExtension = this.dispatcherExtension;
        Joiner screenJoiner = new Joiner(appContextParam.screenInfo, signalBinder, signalExtension, 20);
        this.screenStage = new Stage(screenJoiner, backgroundExecutor, 6);
        this.executorSetStep = new Step(backgroundExecutor, 13);
        Step inspectorSignal = new Step(appContextParam.inspectorSettings, 15);
        this.inspectorStage = new Stage(inspectorSignal, backgroundExecutor, 10);
        Extension binderExtension = new Extension(signalBinder, 5);
        this.extensionStage = new Stage(binderExtension, backgroundExecutor, 9);
        Node node = new Node(signalBinder, appContextParam.nodeSource);
        this.nodeStage = new Stage(node, backgroundExecutor, 1);
        // From here on, inputs are read through AppContext static accessors such as
        // signalExecutorOf and contextProviderOf rather than the fields used above.
        this.localeSignal = new Link(appContextParam.localeInfo, appContextParam.localeOptions, AppContext.signalExecutorOf(appContextParam), 1);
        Composer composer = new Composer(AppContext.contextProviderOf(appContextParam), signalBinder, AppContext.clockOf(appContextParam), 2);
        this.composerStage = new Stage(composer, AppContext.backgroundExecutorOf(appContextParam), 13);
        this.cellularSignal = new Gatherer(appContextParam.cellularInfo, appContextParam.cellularOptions, AppContext.signalExecutorOf(appContextParam), AppContext.backgroundExecutorOf(appContextParam), 14);
        Route contextRoute = new Route(AppContext.contextProviderOf(appContextParam), 20);
        this.contextRouteStage = new Stage(contextRoute, AppContext.contextProviderOf(appContextParam), 8);
        this.wifiSignal = new Gatherer(appContextParam.wifiInfo, appContextParam.wifiOptions, AppContext.signalExecutorOf(appContextParam), AppContext.backgroundExecutorOf(appContextParam), 16);
        Route signalContextRoute = new Route(AppContext.contextProviderOf(appContextParam), 16);
        this.contextRouteSignal = new Stage(signalContextRoute, AppContext.backgroundExecutorOf(appContextParam), 4);
        // The worker chain runs in order: a joiner over worker, preferences and binder, then a
        // merge with the worker, then a Deferred over the merge. workerConnector takes the
        // deferred and the merge together, along with level and configuration.
        Provider workerDependency = Provider.memoize(new Joiner(AppContext.workerOf(appContextParam), AppContext.preferencesOf(appContextParam), signalBinder, 6));
        this.workerMerge = Provider.memoize(new Merge(AppContext.workerOf(appContextParam), workerDependency, 6));
        this.workerDeferred = new Deferred(this.workerMerge, 19);
        this.workerConnector = new Connector(AppContext.contextProviderOf(appContextParam), this.workerDeferred, AppContext.optionsOf(appContextParam), this.workerMerge, this.level, signalBinder, this.configuration, AppContext.deviceOf(appContextParam), AppContext.queueOf(appContextParam));
        this.workerNode = new Node(AppContext.workerOf(appContextParam), signalBinder, 1);
        this.extensionAssembly = new Assembly(extensions, 1);
        // The locals from here to topicsGateway exist only to be added to the signal set below.
        Binder consentBinder = new Binder(dispatcherParam, 0);
        Adapter consentAdapter = new Adapter(22, consentBinder);
        Wrapper networkWrapper = new Wrapper(this.network, 4);
        Stage preferencesStage = new Stage(signalBinder, AppContext.preferencesOf(appContextParam), 0);
        Provider identityChannel = Provider.memoize(new Channel(AppContext.identityOf(appContextParam), AppContext.contextProviderOf(appContextParam), signalBinder, AppContext.queueOf(appContextParam)));
        Merge identityMerge = new Merge(identityChannel, AppContext.backgroundExecutorOf(appContextParam), 21);
        // relayStep is memoized and assigned just before requestSignal, which takes it alongside
        // the raw relay; the RTB merge reads it again later.
        this.relayStep = Provider.memoize(new Step(AppContext.relayOf(appContextParam), 10));
        Connector requestSignal = new Connector(AppContext.backgroundExecutorOf(appContextParam), signalExtension, appContextParam.requestConfig, this.client, signalBinder, this.relayStep, AppContext.relayOf(appContextParam), appContextParam.requestOptions, this.dispatcherHandler);
        Merge handlerMerge = new Merge(this.session, this.dispatcherHandler, 26);
        Recorder usageRecorder = new Recorder(AppContext.contextProviderOf(appContextParam), AppContext.usageOf(appContextParam), AppContext.backgroundExecutorOf(appContextParam), 1);
        Gateway topicsGateway = new Gateway(AppContext.registryOf(appContextParam), AppContext.contextProviderOf(appContextParam), AppContext.backgroundExecutorOf(appContextParam), this.state, signalBinder, AppContext.clockOf(appContextParam));

        // every signal source ends up in one set
        ProviderSetBuilder signalSetBuilder = ProviderSet.builder(38, 2);
        // The builder arguments 38 and 2 match 38 add calls and 2 addAll calls, with
        // executorSetStep and contextRouteStage being the ones added through addAll.
        signalSetBuilder.add(this.channelStage);
        signalSetBuilder.add(this.contextSetStage);
        signalSetBuilder.add(this.bundleStage);
        signalSetBuilder.add(this.routeStage);
        signalSetBuilder.add(this.linkSignal);
        signalSetBuilder.add(this.gatherSignal);
        signalSetBuilder.add(this.batterySignal);
        signalSetBuilder.add(this.channelSignal);
        signalSetBuilder.add(this.networkSignal);
        signalSetBuilder.add(this.storageSignal);
        signalSetBuilder.add(this.memorySignal);
        signalSetBuilder.add(this.relayStage);
        signalSetBuilder.add(this.executorStep);
        signalSetBuilder.add(this.renderInBrowserStage);
        signalSetBuilder.add(this.audioSignal);
        signalSetBuilder.add(this.routeSignalStage);
        signalSetBuilder.add(this.handlerStage);
        signalSetBuilder.add(this.screenStage);
        signalSetBuilder.addAll(this.executorSetStep);
        signalSetBuilder.add(this.inspectorStage);
        signalSetBuilder.add(this.extensionStage);
        signalSetBuilder.add(this.nodeStage);
        signalSetBuilder.add(this.localeSignal);
        signalSetBuilder.add(this.composerStage);
        signalSetBuilder.add(this.cellularSignal);
        signalSetBuilder.addAll(this.contextRouteStage);
        signalSetBuilder.add(this.wifiSignal);
        signalSetBuilder.add(this.contextRouteSignal);
        signalSetBuilder.add(this.workerConnector);
        signalSetBuilder.add(this.workerNode);
        signalSetBuilder.add(this.extensionAssembly);
        signalSetBuilder.add(consentAdapter);
        signalSetBuilder.add(networkWrapper);
        signalSetBuilder.add(preferencesStage);
        signalSetBuilder.add(identityMerge);
        // This is the only entry taken straight from the stored appContext field instead of being
        // built in this constructor.
        signalSetBuilder.add(this.appContext.extraSignal);
        signalSetBuilder.add(requestSignal);
        signalSetBuilder.add(handlerMerge);
        signalSetBuilder.add(usageRecorder);
        signalSetBuilder.add(topicsGateway);
        ProviderSet signals = signalSetBuilder.build();
        // The full signal set is gathered with window and the history source, and its only
        // consumer is signalAssembler.
        Gatherer signalGatherer = new Gatherer(AppContext.contextProviderOf(appContextParam), signals, this.window, AppContext.historyOf(appContextParam), 19);
        // workerGatherer is memoized because two consumers use it: the registry that feeds
        // collectedGatherers, and packageName.
        this.workerGatherer = Provider.memoize(new Gatherer(AppContext.workerOf(appContextParam), AppContext.deviceOf(appContextParam), this.binder, this.session, 3));
        Provider gathererRegistry = Provider.memoize(new Registry(this.workerGatherer, 28));
        ProviderSetBuilder gathererSetBuilder = ProviderSet.builder(0, 1);
        gathererSetBuilder.addAll(gathererRegistry);
        ProviderSet gatherers = gathererSetBuilder.build();
        Provider collectedGatherers = Provider.memoize(new SetJoiner(gatherers, 15));
        // The signal assembler needs disposable, engine, clientMerge, lock, binder,
        // dispatcherHandler, signalGatherer and collectedGatherers, so every one of them must be
        // assigned before this point. adWiring and the loader graph both take it.
        this.signalAssembler = new Assembler(this.disposable, AppContext.clockOf(appContextParam), appContextParam.adSettings, this.engine, AppContext.layoutOf(appContextParam), this.clientMerge, AppContext.registryOf(appContextParam), this.lock, signalGatherer, this.binder, collectedGatherers, this.dispatcherHandler);
        Wiring adWiring = new Wiring(AppContext.contextProviderOf(appContextParam), this.signalAssembler, this.manifest, this.tokenBase, AppContext.registryOf(appContextParam));
        // adProvider wraps the ad wiring with the registry. adStep here and status near the end
        // each wrap it in a Step with different integers.
        this.adProvider = Provider.memoize(new Combine(adWiring, AppContext.registryOf(appContextParam), 27));
        Provider adStep = Provider.memoize(new Step(this.adProvider, 8));
        // The logger set has five add and two addAll entries. Combined with the logger, it becomes
        // loggerCombine, which is passed to the renderer assembler.
        ProviderSetBuilder loggerSetBuilder = ProviderSet.builder(5, 2);
        loggerSetBuilder.add(this.controller);
        loggerSetBuilder.add(this.analyticsTransform);
        loggerSetBuilder.add(this.packageTransform);
        loggerSetBuilder.addAll(this.formatTransform);
        loggerSetBuilder.addAll(this.loggerSource);
        loggerSetBuilder.add(this.inspectorStep);
        loggerSetBuilder.add(adStep);
        ProviderSet loggerSet = loggerSetBuilder.build();
        this.loggerCombine = Provider.memoize(new Combine(loggerParam, loggerSet, 12));
        // dispatcherBinding must be assigned before requestConnector and the recursive renderer,
        // which both take it.
        this.dispatcherBinding = new Binder(dispatcherParam, 3);
        this.consumer = Provider.memoize(Singletons.CONSUMER);
        this.requestConnector = Provider.memoize(new Connector(this.requestFactory, AppContext.clockOf(appContextParam), this.workerDeferred, AppContext.optionsOf(appContextParam), this.client, this.dispatcherBinding, this.consumer, AppContext.workerOf(appContextParam), AppContext.identityOf(appContextParam)));

        InstanceProvider selfInstance = InstanceProvider.of(this.self);
        // These locals alias the client and disposable fields for the renderer block.
        Provider client = this.client;
        Unifier thirdPartyUnifier = new Unifier(client, AppContext.gestureOf(appContextParam), selfInstance, 3);
        Provider disposable = this.disposable;
        // The third-party and fallback gatherers differ only in their renderer config and in the
        // Unifier argument, 3 here and 2 for the fallback. The Joiner combines the two with the
        // shared binder.
        Gatherer thirdPartyGatherer = new Gatherer(disposable, AppContext.keyStoreOf(appContextParam), appContextParam.rendererConfig, thirdPartyUnifier, 11);
        Unifier fallbackUnifier = new Unifier(client, AppContext.gestureOf(appContextParam), selfInstance, 2);
        Gatherer fallbackGatherer = new Gatherer(disposable, AppContext.keyStoreOf(appContextParam), appContextParam.rendererFallbackConfig, fallbackUnifier, 11);
        Binder rendererBinder = this.binder;
        this.thirdPartyRenderer = new Joiner(thirdPartyGatherer, fallbackGatherer, rendererBinder, 12);
        Fetch rtbFetch = new Fetch(client, selfInstance, 6);
        Merge rtbMerge = new Merge(this.relayStep, AppContext.relayOf(appContextParam), 20);
        // The RTB renderer fetches through client and the component itself, and merges the
        // memoized relayStep with the raw relay.
        Gatherer rtbRenderer = new Gatherer(disposable, AppContext.keyStoreOf(appContextParam), rtbFetch, rtbMerge, 9);
        this.recorder = Provider.memoize(new Recorder(AppContext.contextProviderOf(appContextParam), AppContext.backgroundExecutorOf(appContextParam), this.window, 0));
        Adapter firstPartyConfig = new Adapter(10, appContextParam.firstPartyRendererConfig);
        // The first-party connector takes recorder and source, so both must already be assigned.
        // Its provider is handed to the Orchestrator on the next line.
        Provider firstPartyConnector = Provider.memoize(new Connector(client, AppContext.identityOf(appContextParam), this.recorder, AppContext.clockOf(appContextParam), AppContext.adapterOf(appContextParam), this.source, firstPartyConfig, AppContext.statsOf(appContextParam), AppContext.cacheOf(appContextParam)));
        Orchestrator firstPartyRenderer = new Orchestrator(client, AppContext.clockOf(appContextParam), rendererBinder, AppContext.gestureOf(appContextParam), selfInstance, firstPartyConnector, AppContext.statsOf(appContextParam), this.configuration, AppContext.historyOf(appContextParam), 2);
        Binder recursiveBinder = new Binder(dispatcherParam, 5);
        Source recursiveSource = new Source(loggerParam, 14);
        // The recursive renderer gets a fresh Binder and Source together with the shared
        // dispatcherBinding, requestFactory and monitor.
        Gateway recursiveRenderer = new Gateway(AppContext.factoryOf(appContextParam), recursiveBinder, recursiveSource, this.dispatcherBinding, this.requestFactory, this.monitor, 7);
        // renderers looked up by name
        Mapper renderersBuilder = ProviderMap.builder(4);
        // ProviderMap.builder(4) matches the four putEntry calls, and each renderer is stored
        // under the exact string given here.
        renderersBuilder.putEntry("ThirdPartyRenderer", this.thirdPartyRenderer);
        renderersBuilder.putEntry("RtbRendererRewarded", rtbRenderer);
        renderersBuilder.putEntry("FirstPartyRenderer", firstPartyRenderer);
        renderersBuilder.putEntry("RecursiveRenderer", recursiveRenderer);
        ProviderMap renderers = renderersBuilder.build();
        // The memoized renderer map is shared by the selector and the renderer assembler, so both
        // see the same instance.
        Provider rendererMap = Provider.memoize(new Adapter(9, renderers));
        Selector rendererSelector = new Selector(AppContext.backgroundExecutorOf(appContextParam), rendererMap, this.requestFactory, this.requestConnector, 4);
        this.rendererAssembler = new Assembler(AppContext.contextProviderOf(appContextParam), this.disposable, this.requestFactory, this.loggerCombine, this.requestConnector, AppContext.bindingsOf(appContextParam), rendererMap, AppContext.backgroundExecutorOf(appContextParam), this.monitor, this.window, rendererSelector, this.configuration);

        Registry workerRegistry = new Registry(this.workerMerge, 26);
        Provider analyticsPackage = Provider.memoize(new Transform(this.analytics, 13));
        ProviderSetBuilder collectedSetBuilder = ProviderSet.builder(2, 0);
        collectedSetBuilder.add(workerRegistry);
        collectedSetBuilder.add(analyticsPackage);
        ProviderSet collected = collectedSetBuilder.build();
        // collectedSignals joins a worker registry and an analytics Transform, and is passed to
        // LoaderGraphFactory.
        this.collectedSignals = Provider.memoize(new SetJoiner(collected, 14));
        this.emptyInstance = InstanceProvider.ofNullable(null);
        Route networkRoute = new Route(AppContext.contextProviderOf(appContextParam), 10);
        Adapter networkConfig = new Adapter(20, appContextParam.networkAdapterConfig);
        // networkWiring is used twice: once with a route as networkCombine, and once with a client
        // Step as the network gateway's client.
        Wiring networkWiring = new Wiring(AppContext.contextProviderOf(appContextParam), appContextParam.networkAdapterSource, networkConfig, appContextParam.networkAdapterOptions, AppContext.throttleOf(appContextParam), 7);
        this.networkCombine = new Combine(networkRoute, networkWiring, 25);
        Step clientStep = new Step(this.client, 7);
        Combine networkClient = new Combine(clientStep, networkWiring, 23);
        Gateway networkGateway = new Gateway(AppContext.contextProviderOf(appContextParam), this.binder, networkClient, AppContext.backgroundExecutorOf(appContextParam), this.manifest, this.window);
        // The adapter map has one entry, the network gateway under the key "Network", and
        // MapHolder wraps it.
        LinkedHashMap adapterMap = CollectionUtils.newLinkedHashMap(1);
        adapterMap.put("Network", networkGateway);
        MapHolder adapters = new MapHolder(adapterMap);
        Registry workerSignal = new Registry(this.workerMerge, 25);
        Provider analyticsSignal = Provider.memoize(new Transform(this.analytics, 15));
        Provider adGateway = Provider.memoize(new Gateway(AppContext.contextProviderOf(appContextParam), this.binder, AppContext.clockOf(appContextParam), AppContext.registryOf(appContextParam), AppContext.eventsOf(appContextParam), AppContext.throttleOf(appContextParam)));
        Provider adDeferred = Provider.memoize(new Deferred(adGateway, 16));
        Provider cacheDeferred = Provider.memoize(new Deferred(appContextParam.cacheSource, 14));
        Provider packageSignal = Provider.memoize(new Transform(this.packageHandler, 16));
        Transform formatSignal = new Transform(this.formatSource, 27);
        Source loggerSignal = new Source(loggerParam, 11);
        Step inspectorJoinerStep = new Step(this.inspectorJoiner, 3);
        Relay networkRelay = new Relay(AppContext.contextProviderOf(appContextParam), AppContext.networkOf(appContextParam), 4);
        Provider networkRelayAdapter = Provider.memoize(new Adapter(19, networkRelay));
        Provider historyRelay = Provider.memoize(new Relay(AppContext.contextProviderOf(appContextParam), AppContext.historyOf(appContextParam), 3));
        Provider historyStep = Provider.memoize(new Step(historyRelay, 5));
        // Eight add calls and two addAll calls (formatSignal and loggerSignal) make up the adapter
        // signals; adapterCombine pairs them with the adapter map.
        ProviderSetBuilder adapterSetBuilder = ProviderSet.builder(8, 2);
        adapterSetBuilder.add(workerSignal);
        adapterSetBuilder.add(analyticsSignal);
        adapterSetBuilder.add(adDeferred);
        adapterSetBuilder.add(cacheDeferred);
        adapterSetBuilder.add(packageSignal);
        adapterSetBuilder.addAll(formatSignal);
        adapterSetBuilder.addAll(loggerSignal);
        adapterSetBuilder.add(inspectorJoinerStep);
        adapterSetBuilder.add(networkRelayAdapter);
        adapterSetBuilder.add(historyStep);
        ProviderSet adapterSignals = adapterSetBuilder.build();
        SetJoiner adapterSignalJoiner = new SetJoiner(adapterSignals, 10);
        Combine adapterCombine = new Combine(adapters, adapterSignalJoiner, 24);
        // Last step of the graph. The factory needs eleven already-built inputs, including both
        // assemblers, initializer, collectedSignals and adapterCombine, so it must stay after all
        // of them.
        this.loaderGraph = Provider.memoize(new LoaderGraphFactory(this.audioContext, this.binder, this.disposable, this.initializer, this.rendererAssembler, this.collectedSignals, this.emptyInstance, this.networkCombine, this.signalAssembler, adapterCombine, this.monitor));

        // Standalone fields follow. Each is built from formatSource, workerMerge, workerGatherer,
        // analytics, packageHandler, adProvider, the logger or the dispatcher, with a different
        // integer argument.
        this.registration = new Transform(this.formatSource, 25);
        this.url = new Holder(17);
        this.streamId = new Registry(this.workerMerge, 22);
        this.quality = new Transform(this.formatSource, 23);
        this.bitrate = new Source(loggerParam, 5);
        // The error event singleton is memoized locally, and type is the only thing that reads it.
        Provider errorEvent = Provider.memoize(Singletons.ERROR_EVENT);
        this.type = new Transform(errorEvent, 9);
        this.sessionId = new Binder(dispatcherParam, 1);
        this.version = new Registry(this.workerMerge, 23);
        this.providers = Provider.memoize(new Transform(this.analytics, 12));
        this.duration = new Step(this.formatSource, 0);
        this.mediaUrl = new Source(loggerParam, 4);
        this.capabilities = new Source(loggerParam, 10);
        this.engineBinding = new Registry(this.workerMerge, 21);
        this.pipelineId = Provider.memoize(new Transform(this.analytics, 10));
        this.payload = new Transform(this.formatSource, 29);
        this.message = new Source(loggerParam, 1);
        this.parameters = new Holder(20);
        this.body = new Holder(22);
        this.header = new Source(loggerParam, 13);
        this.versionName = Provider.memoize(new Registry(this.workerMerge, 24));
        this.packageName = Provider.memoize(new Registry(this.workerGatherer, 27));
        this.accountId = Provider.memoize(new Transform(this.analytics, 14));
        this.locations = Provider.memoize(new Transform(this.packageHandler, 18));
        // This is the only use of the context parameter; this Transform takes it together with
        // formatSource instead of an integer.
        this.connectionStatus = new Transform(context, this.formatSource);
        this.errorDetails = new Source(loggerParam, 6);
        // Unlike the other Holder fields, which are built from integers, strategy is built from
        // the logger.
        this.strategy = new Holder(loggerParam);
        this.status = Provider.memoize(new Step(this.adProvider, 9));
        Transform decorator = new Transform(this.formatSource, 28);
        Source watcher = new Source(loggerParam, 12);
        // The vendor set holds two entries, both added with addAll.
        ProviderSetBuilder vendorSetBuilder = ProviderSet.builder(0, 2);
        vendorSetBuilder.addAll(decorator);
        vendorSetBuilder.addAll(watcher);
        ProviderSet vendorSet = vendorSetBuilder.build();
        this.vendor = Provider.memoize(new SetJoiner(vendorSet, 13));
        this.token = new Source(loggerParam, 0);
        this.transaction = new Holder(23);
        this.transports = new Source(loggerParam, 3);
        Source request = new Source(loggerParam, 8);
        // The payload set holds a single logger Source, added with addAll.
        ProviderSetBuilder requestSetBuilder = ProviderSet.builder(0, 1);
        requestSetBuilder.addAll(request);
        ProviderSet requestSet = requestSetBuilder.build();
        this.payloads = Provider.memoize(new SetJoiner(requestSet, 7));
        this.bodyMarker = new Holder(21);
        this.trailer = new Holder(19);
    }

    @Override
    public final ComponentFactory componentFactory() {
        // Returns the factory already stored on the injected logger; this class does not build it.
        return logger.componentFactory;
    }

    @Override
    public final LoaderGraph tracker() {
        // Each call asks the memoized loader graph provider for its value and casts it to
        // LoaderGraph; if the provider returns another type, Java throws ClassCastException.
        return (LoaderGraph) loaderGraph.get();
    }

    @Override
    public final Session session() {
        // The session is read from the dispatcher on every call rather than from the session
        // provider field, so the result reflects the dispatcher's state at that moment. It passes
        // through Checks.checkNotNull before it is returned.
        Session currentSession = (Session) dispatcher.currentSession;
        Checks.checkNotNull(currentSession);
        return currentSession;
    }
}

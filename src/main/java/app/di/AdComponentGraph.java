/*
 * Builds, in one constructor pass, the graph of providers and factories that ad loading and
 * rendering draw on. Each piece comes from the module arguments or from fields assigned earlier,
 * so the order of assignments follows the dependencies. Small factories are gathered into
 * ListFactory sets and string-keyed MapHolder maps, which feed larger ones: adKeyFactory receives
 * the shared ad listener set, rendererKeyFactory receives the renderer map and its selector, and
 * loaderGraphProvider takes most of the rest. Many intermediate factories live only as constructor
 * locals. Every field is final, so none is reassigned after construction, and newSession hands
 * appModule and the graph itself to each new AdSession.
 */
package app.di;

import adfactory.CompositeFactory;
import adfactory.KeyFactory;
import adfactory.ListBuilderFactory;
import adfactory.SelectorFactory;
import java.util.LinkedHashMap;

/**
 * Builds and holds the provider graph from which ad sessions are created.
 */
public final class AdComponentGraph {
   /**
    * Points at this graph itself. Because it is set at its declaration, it already holds a value
    * when the constructor body starts. The constructor wraps it in graphInstance for several
    * renderer factories, and newSession passes it to each AdSession.
    */
   public final AdComponentGraph container = this;
   /**
    * Main source of dependencies. The constructor reads its fields directly, through the alias
    * module, and through static AppModule accessors such as contextOf, flagsOf and
    * scheduledExecutorOf; newSession also passes it on.
    */
   public final AppModule appModule;
   /**
    * Passed to every DepFactory built here, each with a different trailing integer, and to one
    * IndexedFactory. It is also bound with the context listener set in contextListenerSetProvider.
    */
   public final AppContext context;
   /**
    * Cached ArgFactory over the app context and service; read by queueValueFactory and by
    * compositeListenerFactory.
    */
   public final Provider queueHolder;
   public final ValueFactory queueValueFactory;
   /**
    * Lazy wrapper over the app context, passed to adapterListProvider and to adKeyFactory.
    */
   public final LazyFactory lazyContextFactory;
   public final Provider timerProvider;
   /**
    * Adapter list built from the app context, lazyContextFactory, version info, the ADAPTER source
    * and timerProvider; read by networkAdapterProvider, the signal binding and the first-party
    * renderer composite.
    */
   public final Provider adapterListProvider;
   /**
    * Wraps the network argument with ofNullable, the same call that builds nullInstance from a
    * literal null; read by networkAdapterProvider and networkSource.
    */
   public final InstanceProvider networkInstance;
   /**
    * Pairs adapterListProvider with the network instance. Six SimpleFactory wrappers read it, each
    * with its own trailing integer: networkAdapterListener, networkAdapterMonitor,
    * networkAdapterObserver, networkAdapterTracker and two locals.
    */
   public final Provider networkAdapterProvider;
   public final Provider networkAdapterListener;
   /**
    * ConfigFactory over configModule with trailing 4. The constructor also builds ConfigFactory
    * objects over the same module with 0, 1, 2, 3 and 5 as separate instances, so code that needs
    * this one must read this field rather than build another.
    */
   public final ConfigFactory configFactory;
   /**
    * Derived from configFactory; read by loaderProvider, eventLoggerProvider, packageInfoProvider,
    * configBindingProvider and the derived sink in the ad listener set. A separate
    * ConfigDerivedFactory with trailing 5 feeds derivedConfigListener instead.
    */
   public final Provider derivedConfigProvider;
   /**
    * Loader built from context, ad config, service, both config sources, the base listener and
    * request params. Six later factories take it, including compositeListenerFactory,
    * requestFactory, the first-party renderer and rendererKeyFactory.
    */
   public final Provider loaderProvider;
   /**
    * Cached ConfigFactory with trailing 2, distinct from configFactory. It is read by
    * loaderComponentProvider and adKeyFactory, and through the local requestOptions by the request
    * composite and the derived sink.
    */
   public final Provider requestConfigProvider;
   public final Provider loaderComponentProvider;
   public final Provider loaderListenerProvider;
   /**
    * Binds consent state with session state. The session listener, state, observer, tracker,
    * recorder and value factories below all wrap this one provider.
    */
   public final Provider sessionBindingProvider;
   public final SimpleFactory sessionListenerFactory;
   public final DepFactory contextListenerFactory;
   public final Provider eventLoggerProvider;
   public final ValueFactory eventLoggerListener;
   public final Provider signalsProvider;
   public final Provider rendererSignalProvider;
   public final Provider signalMapProvider;
   public final Provider routeProvider;
   public final BindFactory storageBinding;
   /**
    * Listener executor applied to a call over the listener set (signal map, signal listener,
    * session value, route instance). It reaches listenerSinkProvider, adKeyFactory, the renderer
    * pair factories, rendererKeyFactory and loaderGraphProvider, so a change here touches all of
    * them.
    */
   public final Provider listenerSetProvider;
   /**
    * Binds configModule with the module context. It is read by listenerSinkProvider, the cookie
    * setting, the request and session composites, the renderer factories and the network adapter
    * binding.
    */
   public final Provider contextConfigProvider;
   public final Provider listenerSinkProvider;
   public final ArgFactory adListenerFactory;
   public final ArgFactory baseListenerFactory;
   public final ArgFactory activityListenerFactory;
   public final ArgFactory objectListenerFactory;
   public final MapFactory clickListenerFactory;
   public final PairFactory impressionListenerFactory;
   public final PairFactory closeListenerFactory;
   public final SinkFactory adListenerSink;
   public final PairFactory openListenerFactory;
   public final SinkFactory rewardListenerSink;
   public final ComponentFactory loadListenerFactory;
   public final ArgFactory requestTrackerListener;
   public final ValueFactory executorListener;
   public final ArgFactory browserSettingListener;
   public final PairFactory leaveListenerFactory;
   public final ArgFactory contextObjectListener;
   public final ArgFactory settingsListenerFactory;
   public final ArgFactory appEventListenerFactory;
   public final ValueFactory executorValueListener;
   public final ArgFactory eventLoggerListenerFactory;
   public final ArgFactory derivedConfigListener;
   public final ArgFactory metadataListenerFactory;
   public final TripleSourceFactory videoListenerFactory;
   public final ArgFactory operationListenerFactory;
   public final PairFactory paidEventListenerFactory;
   public final ArgFactory contextWrapperListener;
   public final PairFactory failureListenerFactory;
   public final ArgFactory secondaryContextListener;
   /**
    * Sink over package info and a cached clock dependency. clockLinkFactory and the clock handler,
    * notifier, monitor, observer and tracker factories all start from it.
    */
   public final Provider clockSinkProvider;
   public final LinkFactory clockLinkFactory;
   public final CompositeFactory compositeListenerFactory;
   public final Provider sharedPrefsValueProvider;
   public final ObjectFactory topicsApiFactory;
   public final Provider networkValueProvider;
   public final Provider packageInfoProvider;
   /**
    * Assigned together with the local adKey. The shared ad listener set arrives here through
    * adListenerGroup, and adList and loaderGraphProvider read the result.
    */
   public final KeyFactory adKeyFactory;
   public final Provider adBindingProvider;
   public final Provider contextListenerSetProvider;
   public final RequestFactory requestFactory;
   /**
    * Binds the two-entry measurement map with the nine-entry setting handler map built later in
    * the constructor.
    */
   public final BindFactory settingHandlersBinding;
   /**
    * Binds configModule with derivedConfigProvider; read by sessionListProvider, the recursive
    * renderer, rendererKeyFactory and loaderGraphProvider.
    */
   public final Provider configBindingProvider;
   /**
    * Built from the session argument, its only use in the constructor, together with package info,
    * a web view component, configBindingProvider and a web view factory.
    */
   public final Provider sessionListProvider;
   public final Provider sessionCompositeProvider;
   public final PairFactory rtbInterstitialRendererFactory;
   public final PairFactory thirdPartyRendererFactory;
   public final Provider scheduledTaskProvider;
   public final KeyFactory rendererKeyFactory;
   public final Provider clockCallProvider;
   /**
    * An InstanceProvider made by ofNullable from a literal null and handed to loaderGraphProvider.
    */
   public final InstanceProvider nullInstance;
   public final BindFactory adapterBinding;
   /**
    * Final product of the loader pieces, assigned after every input it reads exists.
    */
   public final Provider loaderGraphProvider;
   /**
    * From here to the last field, each one is assigned at the end of the constructor. It either
    * wraps an existing provider (session binding, clock sink, context, network adapter, loader
    * component, package info, ad binding) or is an IndexedFactory built from an integer.
    */
   public final SimpleFactory sessionStateListener;
   public final IndexedFactory adSizeFactory;
   public final NamedFactory clockHandlerFactory;
   public final SimpleFactory sessionStateObserver;
   public final DepFactory contextHandlerFactory;
   public final SimpleFactory monitorListenerFactory;
   public final ConfigFactory configListenerFactory;
   public final NamedFactory clockMonitorFactory;
   public final Provider networkAdapterMonitor;
   public final ValueFactory sessionValueFactory;
   public final DepFactory contextMonitorFactory;
   public final DepFactory contextObserverFactory;
   public final NamedFactory clockObserverFactory;
   public final Provider networkAdapterObserver;
   public final SimpleFactory sessionStateTracker;
   public final DepFactory contextTrackerFactory;
   public final IndexedFactory orientationFactory;
   public final IndexedFactory placementFactory;
   public final DepFactory contextWatcherFactory;
   public final Provider clockTrackerProvider;
   public final Provider packageInfoHandlerProvider;
   public final Provider networkAdapterTracker;
   public final Provider loaderStateProvider;
   public final SimpleFactory eventSessionListener;
   public final DepFactory contextReporterFactory;
   public final IndexedFactory contextIndexedFactory;
   public final Provider adBindingValueProvider;
   public final Provider sessionCallProvider;
   public final DepFactory contextStateFactory;
   public final IndexedFactory formatFactory;
   public final DepFactory contextEventFactory;
   public final Provider contextCallProvider;
   public final IndexedFactory layoutFactory;
   public final IndexedFactory styleFactory;

   /**
    * Of the arguments, eventMessage is read only by eventSessionListener, session only by
    * sessionListProvider, and cache only by the custom and recursive renderers' CacheFactory
    * objects. network and settings are read only through ofNullable wrappers, while appModule,
    * context and configModule are read throughout.
    */
   public AdComponentGraph(
      AppModule appModule,
      EventMessage eventMessage,
      AppContext context,
      ConfigModule configModule,
      SessionModule session,
      CacheModule cache,
      NetworkModule network,
      SettingsModule settings
   ) {
      this.appModule = appModule;
      this.context = context;
      ContextFactory appContextFactory = appModule.context;
      ServiceFactory service;
      // service is assigned inside the argument list so that loaderProvider can reuse the same
      // value.
      this.queueHolder = Provider.cached(new ArgFactory(appContextFactory, service = appModule.service, 17));
      queueValueFactory = new ValueFactory(this.queueHolder, 20);
      ContextFactory contextFactory;
      // contextFactory is captured here, inline, for adapterListProvider and loaderProvider.
      this.lazyContextFactory = new LazyFactory(contextFactory = appModule.context, 0);
      // timerProvider must exist before adapterListProvider and adKeyFactory read it. For final
      // fields the compiler rejects a read that comes before the assignment, so moving this line
      // down breaks the build.
      this.timerProvider = Provider.cached(Sources.TIMER);
      IndexedFactory adapterSource = Sources.ADAPTER;
      adapterListProvider = Provider.cached(
         new ListBuilderFactory(contextFactory, this.lazyContextFactory, appModule.versionInfo, adapterSource, this.timerProvider, 6)
      );
      networkInstance = InstanceProvider.ofNullable(network);
      this.networkAdapterProvider = Provider.cached(new FieldFactory(adapterListProvider, networkInstance, 1));
      networkAdapterListener = Provider.cached(new SimpleFactory(this.networkAdapterProvider, 11));
      this.configFactory = new ConfigFactory(configModule, 4);
      derivedConfigProvider = Provider.cached(new ConfigDerivedFactory(this.configFactory, 3));
      IndexedFactory baseListener = Defaults.BASE_LISTENER;
      Provider adConfig;
      // adConfig is captured inline for loaderComponentProvider as well. baseListener, read just
      // above, is reused many times below as the default base listener.
      this.loaderProvider = Provider.cached(
         new LoaderBuilder(
            contextFactory, adConfig = appModule.adConfig, service, this.configFactory, derivedConfigProvider, baseListener, appModule.requestParams
         )
      );
      // A second ConfigFactory over the same module, with trailing 2, wrapped with Provider.cached
      // separately from configFactory.
      this.requestConfigProvider = Provider.cached(new ConfigFactory(configModule, 2));
      loaderComponentProvider = Provider.cached(new ComponentFactory(this.loaderProvider, adConfig, this.requestConfigProvider, 0));
      loaderListenerProvider = Provider.cached(new SimpleFactory(loaderComponentProvider, 17));
      this.sessionBindingProvider = Provider.cached(new BindFactory(appModule.consentState, appModule.sessionState, 20));
      this.sessionListenerFactory = new SimpleFactory(this.sessionBindingProvider, 24);
      contextListenerFactory = new DepFactory(context, 2);
      eventLoggerProvider = Provider.cached(new DependencyFactory(appModule.eventLogger, this.configFactory, derivedConfigProvider, 16));
      eventLoggerListener = new ValueFactory(eventLoggerProvider, 4);
      this.signalsProvider = Provider.cached(Defaults.SIGNALS);
      this.rendererSignalProvider = Provider.cached(Sources.RENDERER_SIGNAL);
      int defaultSize = MapHolder.DEFAULT_SIZE;
      // Raw LinkedHashMap keyed by ProviderKind. Insertion order is kept, so iteration yields
      // SIGNALS before RENDERER, and a put with an existing key would replace the earlier
      // provider.
      LinkedHashMap map = Maps.newLinkedMap(2);
      ProviderKind signalsKind = ProviderKind.SIGNALS;
      Provider signals = this.signalsProvider;
      Checks.notNull("provider", signals);
      map.put(signalsKind, signals);
      ProviderKind rendererKind = ProviderKind.RENDERER;
      Provider rendererSignal = this.rendererSignalProvider;
      Checks.notNull("provider", rendererSignal);
      map.put(rendererKind, rendererSignal);
      MapHolder signalMap = new MapHolder(map);
      // The signal map is bound with adapterListProvider, and that binding is wrapped in an
      // InstanceProviderFactory before caching.
      BindFactory signalBinding = new BindFactory(adapterListProvider, signalMap, 19);
      signalMapProvider = Provider.cached(new InstanceProviderFactory(18, signalBinding));
      // ListFactory.builder takes two counts. Every builder in this constructor passes the number
      // of add calls, then the number of addAll calls, that follow; here 2 and 0 match the
      // DEFAULT_SIGNAL and RENDERER_EXTRA adds. Keep both numbers in step when adding entries.
      ListBuilder signalSetBuilder = ListFactory.builder(2, 0);
      signalSetBuilder.add(Defaults.DEFAULT_SIGNAL);
      signalSetBuilder.add(Sources.RENDERER_EXTRA);
      ListFactory signalSet = signalSetBuilder.build();
      Provider clock = appModule.clock;
      // The signal collector combines loaderProvider with the two-entry signal set and the module
      // clock. Its SimpleFactory wrapper joins the listener set below.
      Provider signalCollector = Provider.cached(new DependencyFactory(this.loaderProvider, signalSet, clock, 14));
      Provider signalListener = Provider.cached(new SimpleFactory(signalCollector, 20));
      ValueFactory sessionValue = new ValueFactory(this.sessionBindingProvider, 1);
      routeProvider = Provider.cached(Defaults.DEFAULT_ROUTE);
      // Each BindFactory in this chain wraps the previous one: context object plus storage, then
      // debug settings, then route. storageBinding is also reused on its own by adList.
      ObjectFactory storageObject = new ObjectFactory(appModule.context, 11);
      storageBinding = new BindFactory(storageObject, appModule.storage, 26);
      BindFactory debugBinding = new BindFactory(storageBinding, appModule.debugSettings, 28);
      BindFactory routeBinding = new BindFactory(routeProvider, debugBinding, 29);
      Provider routeInstance = Provider.cached(new InstanceProviderFactory(21, routeBinding));
      // Two add and two addAll calls: the signal map provider and the session value go in through
      // addAll, and the signal listener and route instance through add.
      ListBuilder listenerSetBuilder = ListFactory.builder(2, 2);
      listenerSetBuilder.addAll(signalMapProvider);
      listenerSetBuilder.add(signalListener);
      listenerSetBuilder.addAll(sessionValue);
      listenerSetBuilder.add(routeInstance);
      ListFactory listenerSet = listenerSetBuilder.build();
      // The listener set feeds a CallFactory, which listenerSetProvider then pairs with the
      // listener executor.
      CallFactory listenerCall = new CallFactory(listenerSet, 24);
      // From here on, the constructor reads AppModule through this local alias.
      AppModule module = this.appModule;
      Provider listenerExecutor = module.listenerExecutor;
      listenerSetProvider = Provider.cached(new ArgFactory(listenerExecutor, listenerCall, 18));
      ContextFactory moduleContext;
      // moduleContext is captured inline for adListenerExecutor.
      contextConfigProvider = Provider.cached(new BindFactory(configModule, moduleContext = module.context, 10));
      listenerSinkProvider = Provider.cached(new SinkFactory(listenerSetProvider, contextConfigProvider, 19));
      ExecutorFactory adListenerExecutor = new ExecutorFactory(module.adListener, this.configFactory, moduleContext, module.adMetadata);
      // Most listener factories from here to the composite follow one shape: a source factory
      // wrapped in an ArgFactory with the listener executor as its second input.
      adListenerFactory = new ArgFactory(adListenerExecutor, module.listenerExecutor, 2);
      ListBuilder baseListenerBuilder = ListFactory.builder(1, 0);
      baseListenerBuilder.add(baseListener);
      ListFactory baseListenerSet = baseListenerBuilder.build();
      ContextFactory listenerContext = module.context;
      ArgFactory baseListenerArg = new ArgFactory(listenerContext, baseListenerSet, 16);
      Provider executor;
      // executor is captured inline here. It is read from the same module.listenerExecutor field
      // as listenerExecutor above, and is passed to nearly every listener factory below.
      baseListenerFactory = new ArgFactory(baseListenerArg, executor = module.listenerExecutor, 12);
      ComponentFactory activityComponent = new ComponentFactory(module.uiThread, module.activityTracker, module.visibilityTracker, 2);
      activityListenerFactory = new ArgFactory(activityComponent, executor, 3);
      ContextFactory sharedContext;
      // sharedContext is captured inline and reused by the request route, the context object
      // sources and the operation factory.
      ObjectFactory contextObject = new ObjectFactory(sharedContext = module.context, 19);
      objectListenerFactory = new ArgFactory(contextObject, executor, 7);
      Provider dispatcher;
      // dispatcher is captured inline. The PairFactory objects below for impression, close, open,
      // leave, paid event and failure each take their source, their store, this dispatcher and the
      // executor. Click and video use the three-argument MapFactory and TripleSourceFactory, which
      // take no executor.
      clickListenerFactory = new MapFactory(module.clickSource, module.clickStore, dispatcher = module.eventDispatcher, 1);
      impressionListenerFactory = new PairFactory(module.impressionSource, module.impressionStore, dispatcher, executor, 15);
      closeListenerFactory = new PairFactory(module.closeSource, module.closeStore, dispatcher, executor, 17);
      adListenerSink = new SinkFactory(module.adListener, executor, 25);
      openListenerFactory = new PairFactory(module.openSource, module.openStore, dispatcher, executor, 18);
      rewardListenerSink = new SinkFactory(module.rewardListener, executor, 24);
      loadListenerFactory = new ComponentFactory(module.loadSource, dispatcher, executor, 3);
      RouteFactory requestRoute = new RouteFactory(module.requestTracker, sharedContext, 6);
      requestTrackerListener = new ArgFactory(requestRoute, executor, 14);
      executorListener = new ValueFactory(executor, 14);
      ValueFactory browserValue = new ValueFactory(module.renderInBrowserSetting, 16);
      browserSettingListener = new ArgFactory(browserValue, executor, 11);
      leaveListenerFactory = new PairFactory(module.leaveSource, module.leaveStore, dispatcher, executor, 13);
      ObjectFactory contextObjectSource = new ObjectFactory(sharedContext, 21);
      contextObjectListener = new ArgFactory(contextObjectSource, executor, 15);
      // settings goes through ofNullable, like the network argument.
      InstanceProvider settingsInstance = InstanceProvider.ofNullable(settings);
      SourceFactory settingsSource = new SourceFactory(settingsInstance, 3);
      settingsListenerFactory = new ArgFactory(settingsSource, executor, 5);
      ConfigFactory config = this.configFactory;
      DependencyFactory appEventDependency = new DependencyFactory(module.appEventListener, config, baseListener, 20);
      appEventListenerFactory = new ArgFactory(appEventDependency, executor, 6);
      executorValueListener = new ValueFactory(executor, 13);
      ValueFactory eventLoggerValue = new ValueFactory(module.eventLogger, 15);
      eventLoggerListenerFactory = new ArgFactory(eventLoggerValue, executor, 10);
      // A new ConfigDerivedFactory with trailing 5, not derivedConfigProvider, which uses 3.
      ConfigDerivedFactory derivedConfig = new ConfigDerivedFactory(config, 5);
      derivedConfigListener = new ArgFactory(derivedConfig, executor, 9);
      ConfigLinkFactory metadataLink = new ConfigLinkFactory(config, module.metadataListener);
      metadataListenerFactory = new ArgFactory(metadataLink, executor, 1);
      videoListenerFactory = new TripleSourceFactory(module.videoSource, module.videoStore, dispatcher, 1);
      OperationFactory operation = new OperationFactory(sharedContext, config, module.versionInfo, 2);
      operationListenerFactory = new ArgFactory(operation, executor, 13);
      paidEventListenerFactory = new PairFactory(module.paidEventSource, module.paidEventStore, dispatcher, executor, 14);
      ObjectFactory contextWrapperObject = new ObjectFactory(sharedContext, 20);
      contextWrapperListener = new ArgFactory(contextWrapperObject, sharedContext, 8);
      failureListenerFactory = new PairFactory(module.failureSource, module.failureStore, dispatcher, executor, 16);
      ObjectFactory secondaryContextObject = new ObjectFactory(sharedContext, 16);
      secondaryContextListener = new ArgFactory(secondaryContextObject, executor, 4);
      // The clock dependency and the module package info form clockSinkProvider, which must be
      // assigned before clockLinkFactory and compositeListenerFactory read it.
      Provider clockDependency = Provider.cached(new DependencyFactory(module.clock, module.service, config, 6));
      Provider packageInfo = AppModule.packageInfoOf(module);
      this.clockSinkProvider = Provider.cached(new SinkFactory(packageInfo, clockDependency, 6));
      clockLinkFactory = new LinkFactory(this.clockSinkProvider, 19);
      ContextFactory compositeContext = AppModule.contextOf(module);
      Provider signalStore = AppModule.signalStoreOf(module);
      Provider moduleClock = AppModule.clockOf(module);
      Provider eventEmitter = AppModule.eventEmitterOf(module);
      // compositeListenerFactory pulls clock, signal, queue, config and loader pieces together,
      // and joins the ad listener set as a single entry.
      this.compositeListenerFactory = new CompositeFactory(
         compositeContext, clockLinkFactory, signalStore, this.clockSinkProvider, this.queueHolder, config, this.loaderProvider, moduleClock, eventEmitter
      );
      // The locals from here to topicsGroup are built only to become entries of the ad listener
      // set.
      Provider packageInfoForConfig = AppModule.packageInfoOf(module);
      ConfigLinkFactory packageConfigLink = new ConfigLinkFactory(packageInfoForConfig, config, 1);
      LazyFactory baseListenerLazy = new LazyFactory(baseListenerSet, 1);
      ConfigFactory primaryConfig = new ConfigFactory(configModule, 0);
      InstanceProviderFactory primaryConfigInstance = new InstanceProviderFactory(22, primaryConfig);
      SourceFactory networkSource = new SourceFactory(networkInstance, 4);
      ServiceFactory moduleService = AppModule.serviceOf(module);
      ArgFactory configService = new ArgFactory(config, moduleService, 0);
      Provider versionInfo = AppModule.versionInfoOf(module);
      ContextFactory executorContext = AppModule.contextOf(module);
      Provider emitter = AppModule.eventEmitterOf(module);
      // Cached executor built from version info, context, config and the event emitter;
      // versionSink pairs it with the scheduled executor.
      Provider versionExecutor = Provider.cached(new ExecutorFactory(versionInfo, executorContext, config, emitter));
      Provider scheduledExecutor = AppModule.scheduledExecutorOf(module);
      SinkFactory versionSink = new SinkFactory(versionExecutor, scheduledExecutor, 21);
      Provider sharedPrefs = AppModule.sharedPrefsOf(module);
      sharedPrefsValueProvider = Provider.cached(new ValueFactory(sharedPrefs, 10));
      Provider requestExecutor = AppModule.scheduledExecutorOf(module);
      Provider requestPrefs = AppModule.sharedPrefsOf(module);
      // requestOptions here holds requestConfigProvider, not module.requestOptions. The composite
      // receives both, and derivedSink reuses the local.
      Provider requestOptions = this.requestConfigProvider;
      CompositeFactory requestComposite = new CompositeFactory(
         requestExecutor, baseListener, module.requestLimiter, contextConfigProvider, config, sharedPrefsValueProvider, requestPrefs, module.requestOptions, requestOptions
      );
      SinkFactory derivedSink = new SinkFactory(derivedConfigProvider, requestOptions, 26);
      ContextFactory taskContext = AppModule.contextOf(module);
      Provider buildInfo = AppModule.buildInfoOf(module);
      Provider taskExecutor = AppModule.scheduledExecutorOf(module);
      ContextTaskFactory task = new ContextTaskFactory(taskContext, buildInfo, taskExecutor, 1);
      ContextFactory topicsContext = AppModule.contextOf(module);
      // topicsApiFactory is shared by topicsGroup here and by the topicsApi setting handler
      // further down.
      topicsApiFactory = new ObjectFactory(topicsContext, 14);
      NamedFactory flags = AppModule.flagsOf(module);
      ContextFactory groupContext = AppModule.contextOf(module);
      Provider groupExecutor = AppModule.scheduledExecutorOf(module);
      SettingsFactory groupSettings = AppModule.settingsOf(module);
      GroupFactory topicsGroup = new GroupFactory(flags, groupContext, groupExecutor, topicsApiFactory, config, groupSettings);
      // Listener factories shared by every ad session.
      ListBuilder adListenerSetBuilder = ListFactory.builder(38, 2);
      // builder(38, 2) matches the 38 add calls and the two addAll calls, which are for
      // executorValueListener and contextWrapperListener.
      adListenerSetBuilder.add(adListenerFactory);
      adListenerSetBuilder.add(baseListenerFactory);
      adListenerSetBuilder.add(activityListenerFactory);
      adListenerSetBuilder.add(objectListenerFactory);
      adListenerSetBuilder.add(clickListenerFactory);
      adListenerSetBuilder.add(impressionListenerFactory);
      adListenerSetBuilder.add(closeListenerFactory);
      adListenerSetBuilder.add(adListenerSink);
      adListenerSetBuilder.add(openListenerFactory);
      adListenerSetBuilder.add(rewardListenerSink);
      adListenerSetBuilder.add(loadListenerFactory);
      adListenerSetBuilder.add(requestTrackerListener);
      adListenerSetBuilder.add(executorListener);
      adListenerSetBuilder.add(browserSettingListener);
      adListenerSetBuilder.add(leaveListenerFactory);
      adListenerSetBuilder.add(contextObjectListener);
      adListenerSetBuilder.add(settingsListenerFactory);
      adListenerSetBuilder.add(appEventListenerFactory);
      adListenerSetBuilder.addAll(executorValueListener);
      adListenerSetBuilder.add(eventLoggerListenerFactory);
      adListenerSetBuilder.add(derivedConfigListener);
      adListenerSetBuilder.add(metadataListenerFactory);
      adListenerSetBuilder.add(videoListenerFactory);
      adListenerSetBuilder.add(operationListenerFactory);
      adListenerSetBuilder.add(paidEventListenerFactory);
      adListenerSetBuilder.addAll(contextWrapperListener);
      adListenerSetBuilder.add(failureListenerFactory);
      adListenerSetBuilder.add(secondaryContextListener);
      adListenerSetBuilder.add(this.compositeListenerFactory);
      adListenerSetBuilder.add(packageConfigLink);
      adListenerSetBuilder.add(baseListenerLazy);
      adListenerSetBuilder.add(primaryConfigInstance);
      adListenerSetBuilder.add(networkSource);
      adListenerSetBuilder.add(configService);
      adListenerSetBuilder.add(versionSink);
      // The one entry taken straight from a module field rather than built in this constructor.
      adListenerSetBuilder.add(this.appModule.extraListener);
      adListenerSetBuilder.add(requestComposite);
      adListenerSetBuilder.add(derivedSink);
      adListenerSetBuilder.add(task);
      adListenerSetBuilder.add(topicsGroup);
      ListFactory adListenerSet = adListenerSetBuilder.build();
      Provider networkClient = AppModule.networkClientOf(module);
      this.networkValueProvider = Provider.cached(new ValueFactory(networkClient, 23));
      ContextFactory listenerGroupContext = AppModule.contextOf(module);
      Provider backgroundExecutor = AppModule.backgroundExecutorOf(module);
      // Wraps the finished ad listener set with the app context, the cached network client value
      // and the background executor; adKeyFactory receives the result.
      PairFactory adListenerGroup = new PairFactory(listenerGroupContext, adListenerSet, this.networkValueProvider, backgroundExecutor, 19);
      Provider infoPackage = AppModule.packageInfoOf(module);
      Provider infoClock = AppModule.clockOf(module);
      // Package info built from the module's package info, clock, configFactory and
      // derivedConfigProvider. The handler with trailing 28 goes into a single-entry call set, and
      // the one with 27 becomes packageInfoHandlerProvider.
      packageInfoProvider = Provider.cached(new PairFactory(infoPackage, infoClock, this.configFactory, derivedConfigProvider, 3));
      Provider packageInfoHandler = Provider.cached(new NamedFactory(packageInfoProvider, 28));
      ListBuilder packageInfoSetBuilder = ListFactory.builder(0, 1);
      packageInfoSetBuilder.addAll(packageInfoHandler);
      ListFactory packageInfoSet = packageInfoSetBuilder.build();
      Provider packageInfoCall = Provider.cached(new CallFactory(packageInfoSet, 15));
      SettingsFactory keySettings = AppModule.settingsOf(module);
      Provider requestQueue = AppModule.requestQueueOf(module);
      NamedFactory keyFlags = AppModule.flagsOf(module);
      Provider networkValue = this.networkValueProvider;
      KeyFactory adKey;
      // Twelve inputs, among them both listener providers, the timer, adListenerGroup and the
      // package info call.
      adKeyFactory = adKey = new KeyFactory(
         listenerSetProvider,
         keySettings,
         module.networkQueue,
         this.lazyContextFactory,
         requestQueue,
         listenerSinkProvider,
         keyFlags,
         this.timerProvider,
         adListenerGroup,
         this.configFactory,
         packageInfoCall,
         this.requestConfigProvider
      );
      ContextFactory adContext = AppModule.contextOf(module);
      NamedFactory adFlags = AppModule.flagsOf(module);
      // adList reuses routeProvider and storageBinding from the listener set chain. Binding it
      // with the flags gives adBindingProvider, whose value wrapper joins the context listener
      // set.
      ListBuilderFactory adList = new ListBuilderFactory(adContext, adKeyFactory, routeProvider, storageBinding, adFlags);
      NamedFactory bindingFlags = AppModule.flagsOf(module);
      adBindingProvider = Provider.cached(new BindFactory(adList, bindingFlags, 27));
      Provider adBindingValue = Provider.cached(new ValueFactory(adBindingProvider, 8));
      // Five add and two addAll calls; the session listener and context listener factories go in
      // through addAll.
      ListBuilder contextListenerSetBuilder = ListFactory.builder(5, 2);
      contextListenerSetBuilder.add(queueValueFactory);
      contextListenerSetBuilder.add(networkAdapterListener);
      contextListenerSetBuilder.add(loaderListenerProvider);
      contextListenerSetBuilder.addAll(this.sessionListenerFactory);
      contextListenerSetBuilder.addAll(contextListenerFactory);
      contextListenerSetBuilder.add(eventLoggerListener);
      contextListenerSetBuilder.add(adBindingValue);
      ListFactory contextListenerSet = contextListenerSetBuilder.build();
      contextListenerSetProvider = Provider.cached(new BindFactory(context, contextListenerSet, 12));
      InstanceProvider contextInstance = AppModule.contextInstanceOf(module);
      ContextFactory requestContext = AppModule.contextOf(module);
      SettingsFactory requestSettings = AppModule.settingsOf(module);
      Provider requestScheduler = AppModule.scheduledExecutorOf(module);
      // Request factory over the context instance, config, base listener, network value, loader
      // and scheduled executor; loaderGraphProvider takes it as its first input.
      requestFactory = new RequestFactory(
         contextInstance, requestContext, requestSettings, this.configFactory, baseListener, networkValue, this.loaderProvider, requestScheduler
      );
      InstanceProviderFactory measurementNpa = new InstanceProviderFactory(2, module.measurementNpaSetting);
      Provider inspector = AppModule.inspectorOf(module);
      NamedFactory inspectorServerData = new NamedFactory(inspector, 8);
      // Two entries, matching MapHolder.builder(2).
      MapBuilder measurementBuilder = MapHolder.builder(2);
      measurementBuilder.put("setAppMeasurementNPA", measurementNpa);
      measurementBuilder.put("setInspectorServerData", inspectorServerData);
      MapHolder measurementSettings = measurementBuilder.build();
      NamedFactory cookieSetting = new NamedFactory(contextConfigProvider, 10);
      Provider renderInBrowser = module.renderInBrowserSetting;
      NamedFactory renderInBrowserSetting = new NamedFactory(renderInBrowser, 9);
      NamedFactory urlFlags = AppModule.flagsOf(module);
      // Of the two opt-out settings, only the content URL one is wrapped with Provider.cached.
      // Otherwise they differ only in trailing 0 and 1.
      Provider contentUrlOptOut = Provider.cached(new OptOutSettingFactory(urlFlags, 0));
      NamedFactory verticalFlags = AppModule.flagsOf(module);
      OptOutSettingFactory contentVerticalOptOut = new OptOutSettingFactory(verticalFlags, 1);
      ContextFactory consentContext = AppModule.contextOf(module);
      ObjectFactory measurementConsent = new ObjectFactory(consentContext, 6);
      Provider gestureInspector = AppModule.inspectorOf(module);
      NamedFactory inspectorGesture = new NamedFactory(gestureInspector, 7);
      Provider testInspector = AppModule.inspectorOf(module);
      NamedFactory testMode = new NamedFactory(testInspector, 11);
      ConstantProvider privacyConsent = ConstantProviders.create(Defaults.PRIVACY_API_CONSENT);
      InstanceProviderFactory topicsApi = new InstanceProviderFactory(1, topicsApiFactory);
      // Nine entries, matching MapHolder.builder(9). Keys are plain strings, so renaming one
      // changes the key this map holds. Values mix NamedFactory, ObjectFactory,
      // OptOutSettingFactory, InstanceProviderFactory and a ConstantProvider.
      MapBuilder settingBuilder = MapHolder.builder(9);
      settingBuilder.put("setCookie", cookieSetting);
      settingBuilder.put("setRenderInBrowser", renderInBrowserSetting);
      settingBuilder.put("contentUrlOptedOutSetting", contentUrlOptOut);
      settingBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
      settingBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
      settingBuilder.put("setInspectorGesture", inspectorGesture);
      settingBuilder.put("setTestMode", testMode);
      settingBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
      settingBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
      MapHolder settingHandlers = settingBuilder.build();
      settingHandlersBinding = new BindFactory(measurementSettings, settingHandlers, 2);
      Provider webViewCache = module.webViewCache;
      Provider sessionExecutor = AppModule.backgroundExecutorOf(module);
      // Web view component built from the module cache, main handler and background executor; only
      // sessionListProvider uses it.
      ComponentFactory webViewComponent = new ComponentFactory(webViewCache, module.mainHandler, sessionExecutor, 1);
      configBindingProvider = Provider.cached(new BindFactory(configModule, derivedConfigProvider, 9));
      Provider sessionPackageInfo = AppModule.packageInfoOf(module);
      Provider webViewFactory = AppModule.webViewFactoryOf(module);
      this.sessionListProvider = Provider.cached(
         new ListBuilderFactory(session, sessionPackageInfo, webViewComponent, configBindingProvider, webViewFactory, 14)
      );
      ConfigFactory sessionConfig = new ConfigFactory(configModule, 3);
      Provider defaultOptions = Provider.cached(Defaults.DEFAULT_OPTIONS);
      SettingsFactory sessionSettings = AppModule.settingsOf(module);
      Provider sessionSignals = AppModule.signalStoreOf(module);
      Provider sessionPackage = AppModule.packageInfoOf(module);
      Provider sessionVersion = AppModule.versionInfoOf(module);
      // The session composite reuses clockLinkFactory and contextConfigProvider. rendererSelector
      // and rendererKeyFactory read it through the local sessionComposite.
      this.sessionCompositeProvider = Provider.cached(
         new CompositeFactory(
            this.sessionListProvider, sessionSettings, clockLinkFactory, sessionSignals, contextConfigProvider, sessionConfig, defaultOptions, sessionPackage, sessionVersion
         )
      );
      // graphInstance wraps this graph while the constructor is still running. Fields assigned
      // below this point are not yet set when it is created.
      InstanceProvider graphInstance = InstanceProvider.of(container);
      Provider rendererConfig = contextConfigProvider;
      FieldFactory rendererField = new FieldFactory(rendererConfig, graphInstance, 5);
      Provider rendererPrefs = AppModule.sharedPrefsOf(module);
      SinkFactory prefsSink = new SinkFactory(sharedPrefsValueProvider, rendererPrefs, 20);
      Provider rendererListeners = listenerSetProvider;
      Provider rendererExecutor = AppModule.rendererExecutorOf(module);
      // RTB interstitial renderer: the listener set, the renderer executor, a FieldFactory over
      // the config and the graph, and a shared-prefs sink.
      rtbInterstitialRendererFactory = new PairFactory(rendererListeners, rendererExecutor, rendererField, prefsSink, 5);
      SettingsFactory thirdPartySettings = AppModule.settingsOf(module);
      RendererFactory thirdPartyRenderer = new RendererFactory(rendererConfig, thirdPartySettings, graphInstance);
      Provider thirdPartyExecutor = AppModule.rendererExecutorOf(module);
      this.thirdPartyRendererFactory = new PairFactory(rendererListeners, thirdPartyExecutor, module.thirdPartyAdapter, thirdPartyRenderer, 11);
      ContextFactory scheduledContext = AppModule.contextOf(module);
      Provider taskScheduler = AppModule.scheduledExecutorOf(module);
      scheduledTaskProvider = Provider.cached(new ContextTaskFactory(scheduledContext, taskScheduler, this.networkValueProvider, 0));
      InstanceProviderFactory rendererSettings = new InstanceProviderFactory(10, module.rendererSettings);
      Provider firstPartyVersion = AppModule.versionInfoOf(module);
      SettingsFactory firstPartySettings = AppModule.settingsOf(module);
      InstanceProviderFactory consent = AppModule.consentOf(module);
      Provider crashReporter = AppModule.crashReporterOf(module);
      Provider telemetry = AppModule.telemetryOf(module);
      // Cached composite of config, version, scheduled task, settings, consent, adapter list,
      // renderer settings, crash reporter and telemetry; only firstPartyRenderer consumes it.
      Provider firstPartyComposite = Provider.cached(
         new CompositeFactory(
            rendererConfig, firstPartyVersion, scheduledTaskProvider, firstPartySettings, consent, adapterListProvider, rendererSettings, crashReporter, telemetry
         )
      );
      SettingsFactory firstPartyRendererSettings = AppModule.settingsOf(module);
      Provider uiExecutor = AppModule.uiExecutorOf(module);
      Provider firstPartyCrash = AppModule.crashReporterOf(module);
      Provider firstPartyBackground = AppModule.backgroundExecutorOf(module);
      FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(
         rendererConfig,
         firstPartyRendererSettings,
         this.configFactory,
         uiExecutor,
         graphInstance,
         firstPartyComposite,
         firstPartyCrash,
         this.loaderProvider,
         firstPartyBackground,
         1
      );
      // The cache argument feeds this CacheFactory with 0 and the recursive renderer's with 1.
      CacheFactory customCache = new CacheFactory(cache, 0);
      SourceFactory graphSource = new SourceFactory(graphInstance, 2);
      Provider customExecutor = AppModule.rendererExecutorOf(module);
      PairFactory customRenderer = new PairFactory(rendererListeners, customExecutor, customCache, graphSource, 12);
      Provider customTabsExecutor = AppModule.uiExecutorOf(module);
      Provider customTabsBackground = AppModule.backgroundExecutorOf(module);
      ListBuilderFactory customTabsRenderer = new ListBuilderFactory(
         rendererConfig, customTabsExecutor, graphInstance, module.renderInBrowserSetting, customTabsBackground
      );
      ConfigFactory recursiveConfig = new ConfigFactory(configModule, 5);
      CacheFactory recursiveCache = new CacheFactory(cache, 1);
      DepFactory recursiveContext = new DepFactory(context, 14);
      InstanceProvider recursiveInstance = AppModule.contextInstanceOf(module);
      GroupFactory recursiveRenderer = new GroupFactory(
         recursiveInstance, recursiveConfig, recursiveCache, recursiveContext, this.sessionListProvider, configBindingProvider, 6
      );
      // Six entries, matching MapHolder.builder(6), keyed by renderer name. The map is wrapped in
      // an InstanceProviderFactory and cached as rendererMap, which both rendererSelector and
      // rendererKeyFactory read.
      MapBuilder rendererBuilder = MapHolder.builder(6);
      rendererBuilder.put("RtbRendererInterstitial", rtbInterstitialRendererFactory);
      rendererBuilder.put("ThirdPartyRenderer", this.thirdPartyRendererFactory);
      rendererBuilder.put("FirstPartyRenderer", firstPartyRenderer);
      rendererBuilder.put("CustomRenderer", customRenderer);
      rendererBuilder.put("CustomTabsRenderer", customTabsRenderer);
      rendererBuilder.put("RecursiveRenderer", recursiveRenderer);
      MapHolder renderers = rendererBuilder.build();
      Provider rendererMap = Provider.cached(new InstanceProviderFactory(9, renderers));
      Provider selectorExecutor = AppModule.scheduledExecutorOf(module);
      Provider sessionList = this.sessionListProvider;
      Provider sessionComposite = this.sessionCompositeProvider;
      SelectorFactory rendererSelector = new SelectorFactory(selectorExecutor, rendererMap, sessionList, sessionComposite, 4);
      ContextFactory rendererKeyContext = AppModule.contextOf(module);
      Provider rendererWebView = AppModule.webViewFactoryOf(module);
      Provider rendererKeyExecutor = AppModule.scheduledExecutorOf(module);
      // Renderer key built from twelve inputs, including the renderer map, rendererSelector, the
      // session list and composite, contextListenerSetProvider and loaderProvider.
      rendererKeyFactory = new KeyFactory(
         rendererKeyContext,
         listenerSetProvider,
         sessionList,
         contextListenerSetProvider,
         sessionComposite,
         rendererWebView,
         rendererMap,
         rendererKeyExecutor,
         configBindingProvider,
         this.networkValueProvider,
         rendererSelector,
         this.loaderProvider
      );
      // The clock handler and adapter monitor form a two-entry set for clockCallProvider.
      NamedFactory clockHandler = new NamedFactory(this.clockSinkProvider, 26);
      Provider adapterMonitor = Provider.cached(new SimpleFactory(this.networkAdapterProvider, 13));
      ListBuilder clockCallBuilder = ListFactory.builder(2, 0);
      clockCallBuilder.add(clockHandler);
      clockCallBuilder.add(adapterMonitor);
      ListFactory clockCallSet = clockCallBuilder.build();
      clockCallProvider = Provider.cached(new CallFactory(clockCallSet, 14));
      nullInstance = InstanceProvider.ofNullable(null);
      ContextFactory adapterContext = AppModule.contextOf(module);
      ObjectFactory adapterObject = new ObjectFactory(adapterContext, 10);
      InstanceProviderFactory customTabsSetting = new InstanceProviderFactory(20, module.customTabsSetting);
      ContextFactory adapterListContext = AppModule.contextOf(module);
      Provider adapterNetwork = AppModule.networkClientOf(module);
      // One adapterList object is shared by adapterBinding and networkAdapterBinding, so both
      // bindings wrap the same factory instance.
      ListBuilderFactory adapterList = new ListBuilderFactory(
         adapterListContext, module.adapterRegistry, customTabsSetting, module.adapterLoader, adapterNetwork, 7
      );
      adapterBinding = new BindFactory(adapterObject, adapterList, 25);
      ValueFactory configValue = new ValueFactory(contextConfigProvider, 7);
      BindFactory networkAdapterBinding = new BindFactory(configValue, adapterList, 23);
      ContextFactory networkGroupContext = AppModule.contextOf(module);
      Provider networkGroupExecutor = AppModule.scheduledExecutorOf(module);
      GroupFactory networkGroup = new GroupFactory(
         networkGroupContext, this.configFactory, networkAdapterBinding, networkGroupExecutor, routeProvider, this.networkValueProvider
      );
      // Single-entry LinkedHashMap keyed "Network" that holds the network group. As a
      // NamedProviderMap, it is bound with the loader call.
      LinkedHashMap namedMap = Maps.newLinkedMap(1);
      namedMap.put("Network", networkGroup);
      NamedProviderMap networkMap = new NamedProviderMap(namedMap);
      NamedFactory clockNotifier = new NamedFactory(this.clockSinkProvider, 25);
      Provider adapterWatcher = Provider.cached(new SimpleFactory(this.networkAdapterProvider, 15));
      ContextFactory storageContext = AppModule.contextOf(module);
      SettingsFactory storageSettings = AppModule.settingsOf(module);
      NamedFactory storageFlags = AppModule.flagsOf(module);
      Provider storage = AppModule.storageOf(module);
      Provider storageNetwork = AppModule.networkClientOf(module);
      // Cached storage group over context, config, settings, flags, storage and network client;
      // storageLink wraps it for the loader set.
      Provider storageGroup = Provider.cached(
         new GroupFactory(storageContext, this.configFactory, storageSettings, storageFlags, storage, storageNetwork)
      );
      Provider storageLink = Provider.cached(new LinkFactory(storageGroup, 16));
      Provider loggerLink = Provider.cached(new LinkFactory(module.loggerSink, 14));
      Provider loaderState = Provider.cached(new SimpleFactory(loaderComponentProvider, 16));
      SimpleFactory sessionState = new SimpleFactory(this.sessionBindingProvider, 27);
      DepFactory contextState = new DepFactory(context, 11);
      ValueFactory eventLoggerState = new ValueFactory(eventLoggerProvider, 3);
      ContextFactory connectivityContext = AppModule.contextOf(module);
      Provider connectivity = AppModule.connectivityOf(module);
      RouteFactory connectivityRoute = new RouteFactory(connectivityContext, connectivity, 4);
      Provider connectivityInstance = Provider.cached(new InstanceProviderFactory(19, connectivityRoute));
      ContextFactory backgroundContext = AppModule.contextOf(module);
      Provider background = AppModule.backgroundExecutorOf(module);
      Provider backgroundRoute = Provider.cached(new RouteFactory(backgroundContext, background, 3));
      Provider backgroundValue = Provider.cached(new ValueFactory(backgroundRoute, 5));
      // Eight add and two addAll calls; session state and context state go in through addAll.
      ListBuilder loaderSetBuilder = ListFactory.builder(8, 2);
      loaderSetBuilder.add(clockNotifier);
      loaderSetBuilder.add(adapterWatcher);
      loaderSetBuilder.add(storageLink);
      loaderSetBuilder.add(loggerLink);
      loaderSetBuilder.add(loaderState);
      loaderSetBuilder.addAll(sessionState);
      loaderSetBuilder.addAll(contextState);
      loaderSetBuilder.add(eventLoggerState);
      loaderSetBuilder.add(connectivityInstance);
      loaderSetBuilder.add(backgroundValue);
      ListFactory loaderSet = loaderSetBuilder.build();
      CallFactory loaderCall = new CallFactory(loaderSet, 10);
      BindFactory loaderBinding = new BindFactory(networkMap, loaderCall, 24);
      // Built last among the loader pieces because it reads eleven of them, from requestFactory to
      // configBindingProvider. Each must already be assigned, which the compiler checks for fields
      // and locals alike.
      loaderGraphProvider = Provider.cached(
         new LoaderGraphFactory(
            requestFactory,
            this.configFactory,
            listenerSetProvider,
            settingHandlersBinding,
            rendererKeyFactory,
            clockCallProvider,
            nullInstance,
            adapterBinding,
            adKeyFactory,
            loaderBinding,
            configBindingProvider
         )
      );
      // Nothing earlier depends on the remaining fields. Apart from the locals they use, their
      // order among themselves is free.
      Provider sessionBinding = this.sessionBindingProvider;
      sessionStateListener = new SimpleFactory(sessionBinding, 25);
      adSizeFactory = new IndexedFactory(17);
      Provider clockSink = this.clockSinkProvider;
      clockHandlerFactory = new NamedFactory(clockSink, 22);
      sessionStateObserver = new SimpleFactory(sessionBinding, 23);
      contextHandlerFactory = new DepFactory(context, 5);
      Provider monitor = Provider.cached(Defaults.DEFAULT_MONITOR);
      monitorListenerFactory = new SimpleFactory(monitor, 1);
      configListenerFactory = new ConfigFactory(configModule, 1);
      clockMonitorFactory = new NamedFactory(clockSink, 23);
      Provider networkAdapter = this.networkAdapterProvider;
      networkAdapterMonitor = Provider.cached(new SimpleFactory(networkAdapter, 12));
      sessionValueFactory = new ValueFactory(sessionBinding, 0);
      contextMonitorFactory = new DepFactory(context, 4);
      contextObserverFactory = new DepFactory(context, 10);
      clockObserverFactory = new NamedFactory(clockSink, 21);
      networkAdapterObserver = Provider.cached(new SimpleFactory(networkAdapter, 10));
      sessionStateTracker = new SimpleFactory(sessionBinding, 29);
      contextTrackerFactory = new DepFactory(context, 1);
      orientationFactory = new IndexedFactory(20);
      placementFactory = new IndexedFactory(22);
      contextWatcherFactory = new DepFactory(context, 13);
      clockTrackerProvider = Provider.cached(new NamedFactory(clockSink, 24));
      packageInfoHandlerProvider = Provider.cached(new NamedFactory(packageInfoProvider, 27));
      networkAdapterTracker = Provider.cached(new SimpleFactory(networkAdapter, 14));
      loaderStateProvider = Provider.cached(new SimpleFactory(loaderComponentProvider, 18));
      // The only use of the eventMessage argument, paired with the session binding.
      eventSessionListener = new SimpleFactory(eventMessage, sessionBinding);
      this.contextReporterFactory = new DepFactory(context, 6);
      // Unlike the IndexedFactory fields built from an integer, this one is built from the
      // AppContext.
      contextIndexedFactory = new IndexedFactory(context);
      this.adBindingValueProvider = Provider.cached(new ValueFactory(adBindingProvider, 9));
      SimpleFactory sessionRecorder = new SimpleFactory(sessionBinding, 28);
      DepFactory contextRecorder = new DepFactory(context, 12);
      // Zero add and two addAll calls: the session recorder and the context recorder feed
      // sessionCallProvider.
      ListBuilder sessionCallBuilder = ListFactory.builder(0, 2);
      sessionCallBuilder.addAll(sessionRecorder);
      sessionCallBuilder.addAll(contextRecorder);
      ListFactory sessionCallSet = sessionCallBuilder.build();
      sessionCallProvider = Provider.cached(new CallFactory(sessionCallSet, 13));
      contextStateFactory = new DepFactory(context, 0);
      this.formatFactory = new IndexedFactory(23);
      contextEventFactory = new DepFactory(context, 3);
      DepFactory contextCall = new DepFactory(context, 8);
      // A single addAll entry that feeds contextCallProvider.
      ListBuilder contextCallBuilder = ListFactory.builder(0, 1);
      contextCallBuilder.addAll(contextCall);
      ListFactory contextCallSet = contextCallBuilder.build();
      contextCallProvider = Provider.cached(new CallFactory(contextCallSet, 7));
      layoutFactory = new IndexedFactory(21);
      styleFactory = new IndexedFactory(19);
   }

   // Creates a session bound to this graph.
   public final AdSession newSession(AdLoaderImpl loader, SessionConfig adSession) {
      // Each call builds a new AdSession from appModule, this graph, and the caller's loader and
      // session config.
      return new AdSession(this.appModule, this.container, loader, adSession);
   }
}

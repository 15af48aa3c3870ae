/*
 * Builds a dependency graph in one constructor. Each public field holds a factory or provider, and
 * the constructor creates them in dependency order, passing earlier fields and locals into the
 * constructors of later ones. Inputs come from the nine constructor arguments, mostly the
 * RootComponent, whose fields and static accessors supply contexts, executors, stores, schedulers
 * and tasks. Objects that several consumers need, such as the shared holder factory and the
 * tracker, controller, dispatcher and gateway providers, are created once, and that same reference
 * goes to every consumer. Related bindings are grouped into ProviderSet and ProviderMap
 * collections that feed the engine, renderer-chain, session, event and UI providers built near the
 * end. The class has no methods besides the constructor, so its public fields are what other code
 * reads.
 */
package app.di;

import java.util.LinkedHashMap;

// Wires the providers of this component from its modules and the root component.
public final class AppComponent3 {
  /**
   * Set by a field initializer, which Java runs before the constructor body, so it already refers
   * to this component when the constructor wraps it in an InstanceHolder for the renderer
   * factories.
   */
  public final AppComponent3 self = this;

  /**
   * Assigned first in the constructor because later steps read it back through this.config and
   * through the local alias root. Both name the same object as the config parameter.
   */
  public final RootComponent config;

  /**
   * Stored as given. The constructor builds its lifecycle bindings from the parameter, not from
   * this field.
   */
  public final LifecycleModule lifecycle;

  /**
   * One shared HolderFactory over holderModule. The constructor hands this same instance, under
   * several local names, to the renderer, request, pipeline, scene, controller, router, UI and
   * many engine-set bindings. Other HolderFactory objects built over holderModule with different
   * integers are separate instances.
   */
  public final HolderFactory factoryHolder;

  public final Provider clientProvider;

  public final Provider rendererProvider;

  /**
   * Request factory shared by the adapter, channel, controller composite, first-party renderer
   * chain and the UI engine and UI factory.
   */
  public final Provider requestFactory;

  public final CompositeFactory adapterFactory;

  public final CacheFactory cacheFactory;

  public final Provider settingsProvider;

  /**
   * Bridge provider reused through this one reference by the adapter slot pair, the gateway
   * provider, the physics composite and the first-party renderer source.
   */
  public final Provider bridgeProvider;

  public final Provider signalsProvider;

  public final Provider rendererTypeProvider;

  public final Provider adapterProvider;

  public final Provider bundleProvider;

  /**
   * Many of the last fields are derived from this dispatcher provider, each with its own integer
   * argument, and every one of those wrappers sees this same provider.
   */
  public final Provider dispatcherProvider;

  public final SingleDependencyFactory dispatcherSource;

  public final Provider serviceProvider;

  public final PairFactory storageFactory;

  public final Provider sessionProvider;

  public final Provider loaderProvider;

  /**
   * Tracker provider built once from holderModule and the root context. It is then passed into the
   * cookie setting, the queue, the signal set, the input and physics composites, the network
   * adapter and the third-party and RTB renderer links.
   */
  public final Provider trackerProvider;

  public final ContextBoundFactory sinkFactory;

  public final PairFactory listenerFactory;

  public final Provider reporterProvider;

  public final Provider handlerProvider;

  public final Provider observerProvider;

  public final SingleDependencyFactory trackerSource;

  /**
   * Holds gatewayModule through ofNullable. instanceModule is the only other constructor argument
   * wrapped that way; the rest are passed directly.
   */
  public final InstanceHolder optionalHolder;

  public final Provider gatewayProvider;

  public final Provider gatewayClientProvider;

  public final Provider bufferProvider;

  public final Provider channelProvider;

  public final Provider channelClientProvider;

  public final DerivedFactory wrapperFactory;

  public final ModuleFactory receiverFactory;

  public final Provider pipelineProvider;

  public final SingleDependencyFactory pipelineSource;

  public final Provider queueProvider;

  public final WrappedFactory sceneProvider;

  public final LifecycleFactory contextFactory;

  public final WrappedFactory sceneLoaderProvider;

  public final WrappedFactory viewProvider;

  public final WrappedFactory executorFactory;

  public final AssetFactory assetProvider;

  public final QuadFactory modelProvider;

  public final QuadFactory modelLoaderProvider;

  public final DualFactory textureProvider;

  public final QuadFactory textureLoaderProvider;

  public final DualFactory shaderProvider;

  public final TripleFactory materialProvider;

  public final WrappedFactory materialLoaderProvider;

  public final SingleDependencyFactory meshProvider;

  public final WrappedFactory meshLoaderProvider;

  public final QuadFactory lightProvider;

  public final WrappedFactory cameraProvider;

  /**
   * Controller provider shared by the controller listener, the controller composite, the UI and
   * listener sets, and the timer, metrics, permission and controller-state fields.
   */
  public final Provider controllerProvider;

  public final Provider routerProvider;

  /**
   * Kept as the concrete EngineFactory type and not wrapped in Provider.cached. The session chain
   * and the UI factory both receive this reference.
   */
  public final bindings.EngineFactory engineProvider;

  public final Provider sessionManagerProvider;

  public final Provider eventProvider;

  public final Provider inputProvider;

  public final Provider audioProvider;

  public final Provider physicsProvider;

  /**
   * Top-level UI provider. Its constructor takes the adapter, loader, listener, engine and
   * reporter objects, so it is built after all of them.
   */
  public final Provider uiProvider;

  public final DerivedFactory animationProvider;

  public final StandaloneFactory animationFactory;

  public final LinkedFactory timerProvider;

  public final DerivedFactory scheduleProvider;

  public final ModuleFactory clockFactory;

  public final HolderFactory loggerFactory;

  public final LinkedFactory metricsProvider;

  public final Provider networkProvider;

  public final DerivedFactory socketFactory;

  public final ModuleFactory featureProvider;

  public final LinkedFactory permissionProvider;

  public final Provider gatewayStateProvider;

  public final SingleDependencyFactory dispatcherStateSource;

  public final ModuleFactory connectionFactory;

  public final ModuleFactory storageModuleFactory;

  public final StandaloneFactory defaultsFactory;

  public final StandaloneFactory fallbackFactory;

  public final ModuleFactory configurationFactory;

  public final Provider controllerStateProvider;

  public final Provider routerStateProvider;

  public final Provider gatewayStatusProvider;

  public final Provider channelStateProvider;

  public final DerivedFactory eventDispatcherFactory;

  public final ModuleFactory schedulerFactory;

  public final StandaloneFactory serviceBackedFactory;

  public final Provider sessionStateProvider;

  public final Provider dispatchSetProvider;

  public final ModuleFactory primaryServiceFactory;

  public final StandaloneFactory auxiliaryFactory;

  public final ModuleFactory optionsFactory;

  public final ModuleFactory policyFactory;

  public final ModuleFactory registryFactory;

  public final SingleDependencyFactory pipelineStateSource;

  public final StandaloneFactory defaultOptionsFactory;

  public final Provider serviceSetProvider;

  public AppComponent3(
      final RootComponent config,
      final SignalModule signalModule,
      final LifecycleModule lifecycle,
      final EventModule eventMessage,
      final ServiceModule serviceModule,
      final HolderModule holderModule,
      final TrackingModule trackingModule,
      final GatewayModule gatewayModule,
      final InstanceModule instanceModule) {
        // The fields are blank finals, so Java's definite-assignment rules require each one to be
        // assigned exactly once and before it is read through this.x. Moving an assignment below
        // its first read is a compile-time error rather than a null at run time.
        this.config = config;
        this.lifecycle = lifecycle;
        // Created before anything else because the renderer provider a few lines down and most
        // later bindings take this instance.
        this.factoryHolder = new HolderFactory(holderModule, 4);
        Provider clientInput = config.clientInput;
        this.clientProvider = Provider.cached(new SingleDependencyFactory(clientInput, 23));
        HolderFactory holder = this.factoryHolder;
        // Must exist before the request factory on the next lines, which receives it as an
        // argument.
        this.rendererProvider = Provider.cached(new HolderBoundFactory(holder, 3));
        StandaloneFactory baseFactory = CoreFactories.BASE;
        ContextSource contextSource;
        // The inline assignment stores config.contextSource in a local while the argument list is
        // evaluated left to right. That local is reused by the adapter, cache, bridge and storage
        // factories below.
        this.requestFactory = Provider.cached(new RequestComponentFactory(contextSource = config.contextSource, config.networkSource, config.requestOptions, holder, this.rendererProvider, baseFactory, config.requestDefaults));
        InstanceHolder requestInstance;
        TaskSource taskSource;
        // Inline assignments capture requestInstance and taskSource for reuse. requestInstance
        // later feeds the dispatcher provider, and taskSource feeds the bridge chain.
        this.adapterFactory = new CompositeFactory(requestInstance = config.requestInstance, contextSource, taskSource = config.taskSource, holder, baseFactory, this.clientProvider, this.requestFactory, config.dispatchSource);
        // Cache factory over the request context, passed both to the bridge chain and to the
        // engine factory.
        this.cacheFactory = new CacheFactory(contextSource, 0);
        this.settingsProvider = Provider.cached(RendererFactories.SETTINGS);
        StandaloneFactory bridgeDefaults = RendererFactories.BRIDGE_DEFAULTS;
        // settingsProvider is assigned just above because this chain takes it. The engine factory
        // later receives the same settings provider.
        this.bridgeProvider = Provider.cached(new bindings.ChainFactory(contextSource, this.cacheFactory, taskSource, bridgeDefaults, this.settingsProvider, 6));
        this.signalsProvider = Provider.cached(CoreFactories.SIGNALS);
        this.rendererTypeProvider = Provider.cached(RendererFactories.RENDERER_TYPE);
        int defaultSize = ProviderMap.defaultSize;
        // LinkedHashMap keeps insertion order, so iteration yields the SIGNALS slot before the
        // RENDERER slot. The size hint matches its two entries.
        LinkedHashMap slotMap = MapUtils.newLinkedHashMap(2);
        RendererSlot signalsSlot = RendererSlot.SIGNALS;
        Provider signals = this.signalsProvider;
        Checks.notNull("provider", signals);
        slotMap.put(signalsSlot, signals);
        RendererSlot rendererSlot = RendererSlot.RENDERER;
        Provider rendererType = this.rendererTypeProvider;
        Checks.notNull("provider", rendererType);
        slotMap.put(rendererSlot, rendererType);
        // The slot map is turned into a ProviderMap and paired with the bridge provider, so the
        // adapter provider depends on the bridge, the signals provider and the renderer-type
        // provider together.
        ProviderMap slotProviders = new ProviderMap(slotMap);
        PairFactory bridgeSlots = new PairFactory(this.bridgeProvider, slotProviders, 19);
        this.adapterProvider = Provider.cached(new IndexedFactory(18, bridgeSlots));
        // In every ProviderSet.builder call in this constructor, the first argument equals the
        // number of addProvider calls that follow, and the second equals the number of
        // addCollectionProvider calls. Here that is two single entries and no collection entries.
        // Keep both counts in step when entries are added or removed.
        ProviderSetBuilder requestSetBuilder = ProviderSet.builder(2, 0);
        requestSetBuilder.addProvider(CoreFactories.REQUEST_COMPONENT);
        requestSetBuilder.addProvider(RendererFactories.REQUEST_EXTRA);
        ProviderSet requestSet = requestSetBuilder.build();
        // The request set is combined with the request factory and the root's bundle source. The
        // result is consumed only by the bundle provider on the next line.
        Provider requestComponents = Provider.cached(new TripleDependencyFactory(this.requestFactory, requestSet, config.bundleSource, 14));
        this.bundleProvider = Provider.cached(new DerivedFactory(requestComponents, 20));
        // Reads requestInstance, which was captured from config when the adapter factory was
        // built, so the dispatcher and the adapter share that instance holder.
        this.dispatcherProvider = Provider.cached(new PairFactory(config.dispatcherInput, requestInstance, 20));
        // SingleDependencyFactory over the dispatcher; the loader set adds it as a collection
        // entry.
        this.dispatcherSource = new SingleDependencyFactory(this.dispatcherProvider, 1);
        this.serviceProvider = Provider.cached(CoreFactories.SERVICE);
        // Session path: a context-bound storage factory is paired with the root storage input,
        // then with sessionInput, then with the service provider, and the whole is indexed and
        // cached as the session provider.
        ContextBoundFactory storageContext = new ContextBoundFactory(contextSource, 11);
        this.storageFactory = new PairFactory(storageContext, config.storageInput, 26);
        LinkedFactory sessionInput;
        // sessionInput is captured inline here; both opt-out setting factories below read it.
        PairFactory storageSession = new PairFactory(this.storageFactory, sessionInput = config.sessionInput, 28);
        PairFactory serviceSession = new PairFactory(this.serviceProvider, storageSession, 29);
        this.sessionProvider = Provider.cached(new IndexedFactory(21, serviceSession));
        // Two single entries (bundle and session) and two collection entries (adapter and
        // dispatcher source), matching the builder arguments 2 and 2.
        ProviderSetBuilder loaderSetBuilder = ProviderSet.builder(2, 2);
        loaderSetBuilder.addCollectionProvider(this.adapterProvider);
        loaderSetBuilder.addProvider(this.bundleProvider);
        loaderSetBuilder.addCollectionProvider(this.dispatcherSource);
        loaderSetBuilder.addProvider(this.sessionProvider);
        ProviderSet loaderSet = loaderSetBuilder.build();
        SetBackedFactory loaderComponents = new SetBackedFactory(loaderSet, 24);
        // Wraps the root dispatch source together with the loader set. The queue, the engine
        // factory, the UI engine, the UI factory and the third-party and RTB renderers all take
        // this one loader.
        this.loaderProvider = Provider.cached(new WrappedFactory(config.dispatchSource, loaderComponents, 18));
        IndexedFactory measurementFactory = new IndexedFactory(2, config.measurementInput);
        Provider cookieSource;
        // cookieSource is captured inline and reused by the inspector gesture setting below.
        LinkedFactory inspectorServerData = new LinkedFactory(cookieSource = config.cookieSource, 8);
        // Two flag entries keyed by the literal strings shown, kept in insertion order. This map
        // becomes one half of the listener factory.
        LinkedHashMap flagMap = MapUtils.newLinkedHashMap(2);
        flagMap.put("setAppMeasurementNPA", measurementFactory);
        flagMap.put("setInspectorServerData", inspectorServerData);
        ProviderMap flagProviders = new ProviderMap(flagMap);
        ContextSource trackerContext;
        // config.contextSource is read again into trackerContext. It is the same field captured
        // earlier as contextSource.
        this.trackerProvider = Provider.cached(new PairFactory(holderModule, trackerContext = config.contextSource, 10));
        LinkedFactory cookieFactory = new LinkedFactory(this.trackerProvider, 10);
        LinkedFactory browserFactory = new LinkedFactory(config.browserSetting, 9);
        // Only the URL opt-out setting is wrapped in Provider.cached. The vertical opt-out factory
        // goes into the map unwrapped, though both read sessionInput.
        Provider urlOptOut = Provider.cached(new OptOutSettingFactory(sessionInput, 0));
        OptOutSettingFactory verticalOptOut = new OptOutSettingFactory(sessionInput, 1);
        ContextBoundFactory consentConfig = new ContextBoundFactory(trackerContext, 6);
        LinkedFactory inspectorGesture = new LinkedFactory(cookieSource, 7);
        Provider timeSource = RootComponent.timeSource(config);
        LinkedFactory testMode = new LinkedFactory(timeSource, 11);
        SingleInstanceProvider privacyConsent = SingleInstance.wrap(CoreFactories.PRIVACY_CONSENT);
        ContextSource sinkContext = RootComponent.context(config);
        // loader and tracker are read here but consumed only by the queue provider further down.
        Provider loader = this.loaderProvider;
        Provider tracker = this.trackerProvider;
        // Sink factory bound to the root context. The topics entry indexes it, and the
        // multi-binding in the engine set takes it directly.
        this.sinkFactory = new ContextBoundFactory(sinkContext, 14);
        IndexedFactory topicsFactory = new IndexedFactory(1, this.sinkFactory);
        // Nine string-keyed setting entries, matching the builder's size argument of 9.
        ProviderMapBuilder settingBuilder = ProviderMap.builder(9);
        settingBuilder.put("setCookie", cookieFactory);
        settingBuilder.put("setRenderInBrowser", browserFactory);
        settingBuilder.put("contentUrlOptedOutSetting", urlOptOut);
        settingBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        settingBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        settingBuilder.put("setInspectorGesture", inspectorGesture);
        settingBuilder.put("setTestMode", testMode);
        settingBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        settingBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsFactory);
        ProviderMap settingProviders = settingBuilder.build();
        // Pairs the two-entry flag map with the nine-entry setting map; the UI factory receives
        // this pair.
        this.listenerFactory = new PairFactory(flagProviders, settingProviders, 2);
        Provider reporting = RootComponent.reporting(config);
        // reporterSource is used only inside the handler chain below, alongside the separately
        // cached reporter provider.
        TripleFactory reporterSource = new TripleFactory(config.reporterInput, config.reporterConfig, reporting, 1);
        Provider renderer = this.rendererProvider;
        // renderer is the cached renderer provider; the same local is passed again to the pipeline
        // provider.
        this.reporterProvider = Provider.cached(new PairFactory(holderModule, renderer, 9));
        Provider scheduler = RootComponent.scheduler(config);
        Provider handlerConfig = RootComponent.handlerConfig(config);
        // The handler provider is shared by the input composite, the recursive and fallback
        // renderers, the renderer-chain factory and the UI engine.
        this.handlerProvider = Provider.cached(new bindings.ChainFactory(trackingModule, scheduler, reporterSource, this.reporterProvider, handlerConfig, 14));
        ContextSource observerContext = RootComponent.context(config);
        ServiceHandle observerHandle = RootComponent.serviceHandle(config);
        this.observerProvider = Provider.cached(new WrappedFactory(observerContext, observerHandle, 17));
        // trackerSource depends on the observer provider, so the observer must be assigned first.
        // The event set adds trackerSource as a single entry.
        this.trackerSource = new SingleDependencyFactory(this.observerProvider, 20);
        this.optionalHolder = InstanceHolder.ofNullable(gatewayModule);
        // The gateway factory receives the bridge and the optional gateway holder. The gateway
        // client, network, state and status fields and the UI and listener gateway entries are all
        // DerivedFactory wrappers over this provider with different integers.
        this.gatewayProvider = Provider.cached(new GatewayFactory(this.bridgeProvider, this.optionalHolder, 1));
        this.gatewayClientProvider = Provider.cached(new DerivedFactory(this.gatewayProvider, 11));
        // A second HolderFactory over holderModule, cached and distinct from factoryHolder. The
        // channel, the view composite, the buffer binding and the engine factory take it.
        this.bufferProvider = Provider.cached(new HolderFactory(holderModule, 2));
        Provider networkSource = config.networkSource;
        // Built from the request factory, the root network source and the buffer provider. The
        // channel client, the channel state and the listener channel entry each derive from it.
        this.channelProvider = Provider.cached(new TripleFactory(this.requestFactory, networkSource, this.bufferProvider, 0));
        this.channelClientProvider = Provider.cached(new DerivedFactory(this.channelProvider, 17));
        this.wrapperFactory = new DerivedFactory(this.dispatcherProvider, 24);
        this.receiverFactory = new ModuleFactory(serviceModule, 2);
        Provider pipelineTime = RootComponent.timeSource(config);
        HolderFactory pipelineHolder = this.factoryHolder;
        // Pipeline provider built from the time source, the shared holder and the renderer. Three
        // SingleDependencyFactory wrappers, with integers 4, 3 and 2, read it.
        this.pipelineProvider = Provider.cached(new TripleDependencyFactory(pipelineTime, pipelineHolder, renderer, 16));
        this.pipelineSource = new SingleDependencyFactory(this.pipelineProvider, 4);
        this.queueProvider = Provider.cached(new DualFactory(loader, tracker, 19));
        ContextSource sceneContext = RootComponent.context(config);
        Provider sceneStore = RootComponent.sceneStore(config);
        // Takes the root scene input, the shared holder, the root context and the scene store. The
        // executor wrapper on the next lines turns it into the scene provider.
        QuadDependencyFactory sceneSource = new QuadDependencyFactory(config.sceneInput, pipelineHolder, sceneContext, sceneStore);
        Provider sceneExecutor = RootComponent.executor(config);
        this.sceneProvider = new WrappedFactory(sceneSource, sceneExecutor, 2);
        // Comes from the lifecycle constructor argument. It is indexed into the context set here
        // and also handed to the renderer chain at the end.
        this.contextFactory = new LifecycleFactory(lifecycle, 2);
        IndexedFactory contextIndex = new IndexedFactory(11, this.contextFactory);
        // contextSet holds one collection entry (the indexed lifecycle binding) and one single
        // entry (the base factory). The scene loader, the context cache and the signal-set binding
        // share it.
        ProviderSetBuilder contextSetBuilder = ProviderSet.builder(1, 1);
        contextSetBuilder.addCollectionProvider(contextIndex);
        contextSetBuilder.addProvider(baseFactory);
        ProviderSet contextSet = contextSetBuilder.build();
        // root is an alias of this.config and the same object as the config parameter; the code
        // from here on reads the root through this alias.
        RootComponent root = this.config;
        ContextSource sceneLoaderContext = RootComponent.context(root);
        WrappedFactory sceneLoaderSource = new WrappedFactory(sceneLoaderContext, contextSet, 16);
        Provider sceneLoaderExecutor = RootComponent.executor(root);
        this.sceneLoaderProvider = new WrappedFactory(sceneLoaderSource, sceneLoaderExecutor, 12);
        // From here to the engine set, most bindings follow one shape. A source is built from root
        // fields and RootComponent accessors, then wrapped together with an executor obtained by a
        // fresh RootComponent.executor call.
        Provider viewStore = RootComponent.viewStore(root);
        Provider storage = RootComponent.storage(root);
        Provider viewInput = root.viewInput;
        TripleFactory viewSource = new TripleFactory(viewStore, storage, viewInput, 2);
        Provider viewExecutor = RootComponent.executor(root);
        this.viewProvider = new WrappedFactory(viewSource, viewExecutor, 3);
        ContextSource executorContext = RootComponent.context(root);
        ContextBoundFactory executorSource = new ContextBoundFactory(executorContext, 19);
        Provider executorDelegate = RootComponent.executor(root);
        this.executorFactory = new WrappedFactory(executorSource, executorDelegate, 7);
        TripleValueFactory assetInput = root.assetInput;
        Provider assetSource = root.assetSource;
        Provider assetStore = RootComponent.assetStore(root);
        this.assetProvider = new AssetFactory(assetInput, assetSource, assetStore, 1);
        ContextBoundFactory modelInput = root.modelInput;
        Provider modelSource = root.modelSource;
        Provider modelStore = RootComponent.assetStore(root);
        Provider modelExecutor = RootComponent.executor(root);
        this.modelProvider = new QuadFactory(modelInput, modelSource, modelStore, modelExecutor, 15);
        TripleArgFactory modelLoaderInput = root.modelLoaderInput;
        Provider modelLoaderSource = root.modelLoaderSource;
        Provider modelLoaderStore = RootComponent.assetStore(root);
        Provider modelLoaderExecutor = RootComponent.executor(root);
        this.modelLoaderProvider = new QuadFactory(modelLoaderInput, modelLoaderSource, modelLoaderStore, modelLoaderExecutor, 17);
        Provider textureExecutor = RootComponent.executor(root);
        // Reads root.sceneInput, the same root field the scene source above read through config.
        this.textureProvider = new DualFactory(root.sceneInput, textureExecutor, 25);
        ContextBoundFactory textureInput = root.textureInput;
        Provider textureSource = root.textureSource;
        Provider textureStore = RootComponent.assetStore(root);
        Provider textureLoaderExecutor = RootComponent.executor(root);
        this.textureLoaderProvider = new QuadFactory(textureInput, textureSource, textureStore, textureLoaderExecutor, 18);
        Provider shaderSource = root.shaderSource;
        Provider shaderExecutor = RootComponent.executor(root);
        this.shaderProvider = new DualFactory(shaderSource, shaderExecutor, 24);
        ConstantFactory materialConstant = root.materialConstant;
        Provider materialSource = root.materialSource;
        Provider materialStore = RootComponent.assetStore(root);
        Provider materialExecutor = RootComponent.executor(root);
        this.materialProvider = new TripleFactory(materialSource, materialStore, materialExecutor, 3);
        Provider materialData = RootComponent.materialStore(root);
        ContextSource materialContext = RootComponent.context(root);
        SourceFactory materialLoaderSource = new SourceFactory(materialData, materialContext, 6);
        Provider materialLoaderExecutor = RootComponent.executor(root);
        this.materialLoaderProvider = new WrappedFactory(materialLoaderSource, materialLoaderExecutor, 14);
        new ConstantFactory(24);
        Provider meshExecutor = RootComponent.executor(root);
        this.meshProvider = new SingleDependencyFactory(meshExecutor, 14);
        // Reads root.browserSetting, the same root field behind the browser entry in the setting
        // map.
        SingleDependencyFactory meshLoaderSource = new SingleDependencyFactory(root.browserSetting, 16);
        Provider meshLoaderExecutor = RootComponent.executor(root);
        this.meshLoaderProvider = new WrappedFactory(meshLoaderSource, meshLoaderExecutor, 11);
        SingleDependencyFactory lightInput = root.lightInput;
        Provider lightStore = RootComponent.assetStore(root);
        Provider lightExecutor = RootComponent.executor(root);
        this.lightProvider = new QuadFactory(lightInput, root.lightSource, lightStore, lightExecutor, 13);
        ContextSource cameraContext = RootComponent.context(root);
        ContextBoundFactory cameraSource = new ContextBoundFactory(cameraContext, 21);
        Provider cameraExecutor = RootComponent.executor(root);
        this.cameraProvider = new WrappedFactory(cameraSource, cameraExecutor, 15);
        // instanceModule goes through ofNullable before binding, as gatewayModule does.
        InstanceHolder instanceHolder = InstanceHolder.ofNullable(instanceModule);
        InstanceBoundFactory instanceSource = new InstanceBoundFactory(instanceHolder, 3);
        Provider instanceExecutor = RootComponent.executor(root);
        WrappedFactory instanceBinding = new WrappedFactory(instanceSource, instanceExecutor, 5);
        HolderFactory sharedHolder = this.factoryHolder;
        // Draws on the root controller input, the shared holder and the base factory before the
        // executor wrapper is added.
        TripleDependencyFactory controllerSource = new TripleDependencyFactory(root.controllerInput, sharedHolder, baseFactory, 20);
        Provider controllerExecutor = RootComponent.executor(root);
        WrappedFactory controllerBinding = new WrappedFactory(controllerSource, controllerExecutor, 6);
        new ConstantFactory(22);
        Provider stateExecutor = RootComponent.executor(root);
        SingleDependencyFactory stateBinding = new SingleDependencyFactory(stateExecutor, 13);
        Provider clockSource = RootComponent.timeSource(root);
        SingleDependencyFactory clockBindingSource = new SingleDependencyFactory(clockSource, 15);
        Provider clockExecutor = RootComponent.executor(root);
        WrappedFactory clockBinding = new WrappedFactory(clockBindingSource, clockExecutor, 10);
        HolderBoundFactory holderSource = new HolderBoundFactory(sharedHolder, 5);
        Provider holderExecutor = RootComponent.executor(root);
        WrappedFactory holderBinding = new WrappedFactory(holderSource, holderExecutor, 9);
        NestedFactory nestedSource = new NestedFactory(sharedHolder, root.nestedInput);
        Provider nestedExecutor = RootComponent.executor(root);
        WrappedFactory nestedBinding = new WrappedFactory(nestedSource, nestedExecutor, 1);
        Provider assetLoaderStore = RootComponent.assetStore(root);
        TripleInputFactory assetLoaderBinding = new TripleInputFactory(root.assetLoaderInput, root.assetLoaderSource, assetLoaderStore, 1);
        ContextSource taskContext = RootComponent.context(root);
        TaskSource tasks = RootComponent.tasks(root);
        TripleArgFactory taskBindingSource = new TripleArgFactory(taskContext, sharedHolder, tasks, 2);
        Provider taskExecutor = RootComponent.executor(root);
        WrappedFactory taskBinding = new WrappedFactory(taskBindingSource, taskExecutor, 13);
        Provider meshDataStore = RootComponent.assetStore(root);
        Provider meshDataExecutor = RootComponent.executor(root);
        QuadFactory meshDataBinding = new QuadFactory(root.meshDataInput, root.meshDataSource, meshDataStore, meshDataExecutor, 14);
        ContextSource pairedContext = RootComponent.context(root);
        ContextBoundFactory pairedSource = new ContextBoundFactory(pairedContext, 20);
        ContextSource pairedTarget = RootComponent.context(root);
        WrappedFactory pairedBinding = new WrappedFactory(pairedSource, pairedTarget, 8);
        Provider cameraDataStore = RootComponent.assetStore(root);
        Provider cameraDataExecutor = RootComponent.executor(root);
        QuadFactory cameraDataBinding = new QuadFactory(root.cameraDataInput, root.cameraDataSource, cameraDataStore, cameraDataExecutor, 16);
        ContextSource overlayContext = RootComponent.context(root);
        ContextBoundFactory overlaySource = new ContextBoundFactory(overlayContext, 16);
        Provider overlayExecutor = RootComponent.executor(root);
        WrappedFactory overlayBinding = new WrappedFactory(overlaySource, overlayExecutor, 4);
        Provider renderTargets = RootComponent.renderTargets(root);
        LinkedFactory sessionStore = RootComponent.sessionStore(root);
        TripleArgFactory renderTargetBinding = new TripleArgFactory(sharedHolder, renderTargets, sessionStore, 1);
        // signalModule is used only here. It is indexed and then combined with the tracker
        // provider and the shared context set.
        IndexedFactory signalBinding = new IndexedFactory(3, signalModule);
        Provider trackerRef = this.trackerProvider;
        TripleArgFactory signalSetBinding = new TripleArgFactory(signalBinding, trackerRef, contextSet, 0);
        Provider controllerScheduler = RootComponent.scheduler(root);
        ServiceHandle controllerHandle = RootComponent.serviceHandle(root);
        // Controller state is cached separately from the controller provider, which wraps it with
        // a scheduler from a second RootComponent.scheduler call.
        Provider controllerState = Provider.cached(new TripleDependencyFactory(controllerScheduler, controllerHandle, sharedHolder, 6));
        Provider controllerSchedulerRef = RootComponent.scheduler(root);
        this.controllerProvider = Provider.cached(new DualFactory(controllerSchedulerRef, controllerState, 6));
        // This listener instance is shared by the controller composite below and by the input
        // provider later.
        ListenerFactory controllerListener = new ListenerFactory(this.controllerProvider, 19);
        ContextSource compositeContext = RootComponent.context(root);
        Provider inputStore = RootComponent.inputStore(root);
        Provider routerStore = RootComponent.routerStore(root);
        Provider controllerStore = RootComponent.controllerStore(root);
        // Composite over nine inputs, including the controller and observer providers, the shared
        // holder and the request factory. It joins the engine set as a single entry.
        bindings.CompositeProvider controllerComposite = new bindings.CompositeProvider(compositeContext, controllerListener, inputStore, this.controllerProvider, this.observerProvider, sharedHolder, this.requestFactory, routerStore, controllerStore);
        Provider nestedScheduler = RootComponent.scheduler(root);
        NestedFactory schedulerBinding = new NestedFactory(nestedScheduler, sharedHolder, 1);
        CacheFactory contextCache = new CacheFactory(contextSet, 1);
        HolderFactory baseHolder = new HolderFactory(holderModule, 0);
        IndexedFactory baseHolderBinding = new IndexedFactory(22, baseHolder);
        InstanceBoundFactory optionalBinding = new InstanceBoundFactory(this.optionalHolder, 4);
        ServiceHandle holderHandle = RootComponent.serviceHandle(root);
        WrappedFactory handleBinding = new WrappedFactory(sharedHolder, holderHandle, 0);
        Provider eventStore = RootComponent.eventStore(root);
        ContextSource eventContext = RootComponent.context(root);
        Provider eventControllerStore = RootComponent.controllerStore(root);
        // Event state is cached and then paired with an executor; the resulting DualFactory enters
        // the engine set.
        Provider eventState = Provider.cached(new QuadDependencyFactory(eventStore, eventContext, sharedHolder, eventControllerStore));
        Provider eventExecutor = RootComponent.executor(root);
        DualFactory eventBinding = new DualFactory(eventState, eventExecutor, 21);
        Provider viewStoreRef = RootComponent.viewStore(root);
        // viewState is cached once and shared by the view composite here and by the RTB renderer's
        // view source later.
        Provider viewState = Provider.cached(new SingleDependencyFactory(viewStoreRef, 10));
        Provider viewExecutorRef = RootComponent.executor(root);
        Provider viewStoreCopy = RootComponent.viewStore(root);
        Provider buffer = this.bufferProvider;
        bindings.CompositeProvider viewComposite = new bindings.CompositeProvider(viewExecutorRef, baseFactory, root.renderTargetSource, trackerRef, sharedHolder, viewState, viewStoreCopy, root.renderOptionsSource, buffer);
        DualFactory bufferBinding = new DualFactory(this.rendererProvider, buffer, 26);
        ContextSource valueContext = RootComponent.context(root);
        Provider valueScene = RootComponent.sceneStore(root);
        Provider valueExecutor = RootComponent.executor(root);
        TripleValueFactory valueBinding = new TripleValueFactory(valueContext, valueScene, valueExecutor, 1);
        LinkedFactory multiSession = RootComponent.sessionStore(root);
        ContextSource multiContext = RootComponent.context(root);
        Provider multiExecutor = RootComponent.executor(root);
        TaskSource multiTasks = RootComponent.tasks(root);
        MultiFactory multiBinding = new MultiFactory(multiSession, multiContext, multiExecutor, this.sinkFactory, sharedHolder, multiTasks);
        // Forty single entries and two collection entries (the state binding and the paired
        // binding), matching builder(40, 2). The set mixes fields assigned above, locals from the
        // preceding lines and the root's shared set entry.
        ProviderSetBuilder engineSetBuilder = ProviderSet.builder(40, 2);
        engineSetBuilder.addProvider(this.sceneProvider);
        engineSetBuilder.addProvider(this.sceneLoaderProvider);
        engineSetBuilder.addProvider(this.viewProvider);
        engineSetBuilder.addProvider(this.executorFactory);
        engineSetBuilder.addProvider(this.assetProvider);
        engineSetBuilder.addProvider(this.modelProvider);
        engineSetBuilder.addProvider(this.modelLoaderProvider);
        engineSetBuilder.addProvider(this.textureProvider);
        engineSetBuilder.addProvider(this.textureLoaderProvider);
        engineSetBuilder.addProvider(this.shaderProvider);
        engineSetBuilder.addProvider(this.materialProvider);
        engineSetBuilder.addProvider(this.materialLoaderProvider);
        engineSetBuilder.addProvider(this.meshProvider);
        engineSetBuilder.addProvider(this.meshLoaderProvider);
        engineSetBuilder.addProvider(this.lightProvider);
        engineSetBuilder.addProvider(this.cameraProvider);
        engineSetBuilder.addProvider(instanceBinding);
        engineSetBuilder.addProvider(controllerBinding);
        engineSetBuilder.addCollectionProvider(stateBinding);
        engineSetBuilder.addProvider(clockBinding);
        engineSetBuilder.addProvider(holderBinding);
        engineSetBuilder.addProvider(nestedBinding);
        engineSetBuilder.addProvider(assetLoaderBinding);
        engineSetBuilder.addProvider(taskBinding);
        engineSetBuilder.addProvider(meshDataBinding);
        engineSetBuilder.addCollectionProvider(pairedBinding);
        engineSetBuilder.addProvider(cameraDataBinding);
        engineSetBuilder.addProvider(overlayBinding);
        engineSetBuilder.addProvider(renderTargetBinding);
        engineSetBuilder.addProvider(signalSetBinding);
        engineSetBuilder.addProvider(controllerComposite);
        engineSetBuilder.addProvider(schedulerBinding);
        engineSetBuilder.addProvider(contextCache);
        engineSetBuilder.addProvider(baseHolderBinding);
        engineSetBuilder.addProvider(optionalBinding);
        engineSetBuilder.addProvider(handleBinding);
        engineSetBuilder.addProvider(eventBinding);
        engineSetBuilder.addProvider(this.config.sharedSetEntry);
        engineSetBuilder.addProvider(viewComposite);
        engineSetBuilder.addProvider(bufferBinding);
        engineSetBuilder.addProvider(valueBinding);
        engineSetBuilder.addProvider(multiBinding);
        ProviderSet engineSet = engineSetBuilder.build();
        ContextSource engineContext = RootComponent.context(root);
        Provider engineReporting = RootComponent.reporting(root);
        // The engine set is combined with the root context, the client provider and root
        // reporting; only the engine factory consumes the result.
        QuadFactory engineComponents = new QuadFactory(engineContext, engineSet, this.clientProvider, engineReporting, 19);
        Provider routeScheduler = RootComponent.scheduler(root);
        Provider routeStore = RootComponent.routerStore(root);
        // The router provider is cached. routerStateProvider later derives from it with a
        // different integer.
        this.routerProvider = Provider.cached(new QuadFactory(routeScheduler, routeStore, this.factoryHolder, this.rendererProvider, 3));
        Provider routerLink = Provider.cached(new LinkedFactory(this.routerProvider, 28));
        // A one-element set holding the cached router link as a collection entry.
        ProviderSetBuilder routerSetBuilder = ProviderSet.builder(0, 1);
        routerSetBuilder.addCollectionProvider(routerLink);
        ProviderSet routerSet = routerSetBuilder.build();
        Provider routerComponents = Provider.cached(new SetBackedFactory(routerSet, 15));
        TaskSource engineTasks = RootComponent.tasks(root);
        Provider engineTargets = RootComponent.renderTargets(root);
        LinkedFactory engineSession = RootComponent.sessionStore(root);
        // Joins the loader, cache factory, queue, settings, engine components, router components
        // and buffer with the root tasks, render targets, session store and engine input.
        this.engineProvider = new bindings.EngineFactory(this.loaderProvider, engineTasks, root.engineInput, this.cacheFactory, engineTargets, this.queueProvider, engineSession, this.settingsProvider, engineComponents, this.factoryHolder, routerComponents, this.bufferProvider);
        ContextSource sessionContext = RootComponent.context(root);
        LinkedFactory sessionStoreRef = RootComponent.sessionStore(root);
        // The session chain places the engine factory beside the service provider and the storage
        // factory, so the session manager depends on everything the engine does.
        bindings.ChainFactory sessionChain = new bindings.ChainFactory(sessionContext, this.engineProvider, this.serviceProvider, this.storageFactory, sessionStoreRef);
        LinkedFactory sessionManagerStore = RootComponent.sessionStore(root);
        this.sessionManagerProvider = Provider.cached(new PairFactory(sessionChain, sessionManagerStore, 27));
        // sessionState feeds the event set. sessionStateProvider further down is a separate cached
        // wrapper over the same session manager with a different integer.
        Provider sessionState = Provider.cached(new SingleDependencyFactory(this.sessionManagerProvider, 8));
        // Five single entries and two collection entries (the wrapper and receiver factories),
        // matching builder(5, 2).
        ProviderSetBuilder eventSetBuilder = ProviderSet.builder(5, 2);
        eventSetBuilder.addProvider(this.trackerSource);
        eventSetBuilder.addProvider(this.gatewayClientProvider);
        eventSetBuilder.addProvider(this.channelClientProvider);
        eventSetBuilder.addCollectionProvider(this.wrapperFactory);
        eventSetBuilder.addCollectionProvider(this.receiverFactory);
        eventSetBuilder.addProvider(this.pipelineSource);
        eventSetBuilder.addProvider(sessionState);
        ProviderSet eventSet = eventSetBuilder.build();
        // Pairs serviceModule with the event set; the UI engine receives this provider as events.
        this.eventProvider = Provider.cached(new PairFactory(serviceModule, eventSet, 12));
        HolderFactory inputHolder = new HolderFactory(holderModule, 3);
        Provider inputDefaults = Provider.cached(CoreFactories.INPUT_DEFAULTS);
        Provider handler = this.handlerProvider;
        TaskSource inputTasks = RootComponent.tasks(root);
        Provider inputStoreRef = RootComponent.inputStore(root);
        Provider inputScheduler = RootComponent.scheduler(root);
        Provider inputEvents = RootComponent.eventStore(root);
        // The input composite reuses the controller listener shared with the controller composite.
        // It also takes the handler and tracker providers and a fresh HolderFactory over
        // holderModule.
        this.inputProvider = Provider.cached(new bindings.CompositeProvider(handler, inputTasks, controllerListener, inputStoreRef, this.trackerProvider, inputHolder, inputDefaults, inputScheduler, inputEvents));
        // lifecycleBinding, rendererHolder and rendererModule are each shared by the recursive
        // renderer here and the fallback renderer below, passed in a different argument order.
        LifecycleFactory lifecycleBinding = new LifecycleFactory(lifecycle, 1);
        HolderFactory rendererHolder = new HolderFactory(holderModule, 5);
        ModuleFactory rendererModule = new ModuleFactory(serviceModule, 14);
        InstanceHolder rendererInstance = RootComponent.rendererInstance(root);
        MultiFactory recursiveRenderer = new MultiFactory(rendererInstance, lifecycleBinding, rendererHolder, rendererModule, handler, this.reporterProvider, 5);
        ProviderMapBuilder recursiveBuilder = ProviderMap.builder(1);
        recursiveBuilder.put("RecursiveRendererNative", recursiveRenderer);
        ProviderMap recursiveRenderers = recursiveBuilder.build();
        // Wraps this component itself. The holder is made before later fields such as uiProvider
        // are assigned. The third-party link, the RTB source and the first-party chain each
        // receive it.
        InstanceHolder selfHolder = InstanceHolder.of(self);
        Provider trackerLink = this.trackerProvider;
        Provider trackerStore = RootComponent.trackerStore(root);
        TripleLinkFactory thirdPartyLink = new TripleLinkFactory(trackerLink, selfHolder, trackerStore, 1);
        Provider rendererStore = RootComponent.rendererStore(root);
        Provider loaderRef;
        // loaderRef captures the loader provider inline; the RTB renderer reuses it.
        QuadFactory thirdPartyRenderer = new QuadFactory(loaderRef = this.loaderProvider, rendererStore, root.thirdPartyInput, thirdPartyLink, 11);
        Provider rtbViewStore = RootComponent.viewStore(root);
        DualFactory rtbViewSource = new DualFactory(viewState, rtbViewStore, 20);
        TaskSource rtbTasks = RootComponent.tasks(root);
        RtbRendererFactory rtbSource = new RtbRendererFactory(trackerLink, selfHolder, rtbTasks);
        Provider rtbRendererStore = RootComponent.rendererStore(root);
        // Shares the loader and tracker link with the third-party renderer but takes its view
        // source from the cached viewState.
        QuadFactory rtbRenderer = new QuadFactory(loaderRef, rtbRendererStore, rtbViewSource, rtbSource, 11);
        // Two renderer entries keyed ThirdPartyRenderer and RtbRendererNative. This map is the
        // second of the three maps handed to the renderer chain.
        ProviderMapBuilder externalBuilder = ProviderMap.builder(2);
        externalBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        externalBuilder.put("RtbRendererNative", rtbRenderer);
        ProviderMap externalRenderers = externalBuilder.build();
        // Reads the root through this.config rather than root; both name the same object.
        ContextSource lazyContext = RootComponent.context(this.config);
        SingleInstanceProvider lazyContextBinding = SingleInstance.wrap(new ContextBoundFactory(lazyContext, 4));
        Provider lazyScheduler = RootComponent.scheduler(this.config);
        // The scheduler binding wraps a pair that already contains the wrapped context binding;
        // only the first-party renderer source takes it.
        SingleInstanceProvider lazySchedulerBinding = SingleInstance.wrap(new PairFactory(lazyContextBinding, lazyScheduler, 15));
        ContextSource audioContext = RootComponent.context(root);
        Provider audioExecutor = RootComponent.executor(root);
        // Built from the root context, the executor and the client provider; the physics composite
        // takes it.
        this.audioProvider = Provider.cached(new TripleValueFactory(audioContext, audioExecutor, this.clientProvider, 0));
        IndexedFactory audioInput = new IndexedFactory(10, root.audioInput);
        Provider physicsTracker = this.trackerProvider;
        Provider physicsEvents = RootComponent.eventStore(root);
        TaskSource physicsTasks = RootComponent.tasks(root);
        IndexedFactory physicsFlags = RootComponent.physicsFlags(root);
        Provider bridge = this.bridgeProvider;
        Provider physicsStore = RootComponent.physicsStore(root);
        Provider audioStore = RootComponent.audioStore(root);
        // Reuses physicsTracker, which is the tracker provider, and bridge. Both the first-party
        // state and the first-party source take this physics provider as well as these locals.
        this.physicsProvider = Provider.cached(new bindings.CompositeProvider(physicsTracker, physicsEvents, this.audioProvider, physicsTasks, physicsFlags, bridge, audioInput, physicsStore, audioStore));
        Provider rendererDefaults = Provider.cached(CoreFactories.RENDERER_DEFAULTS);
        HolderFactory firstPartyHolder = this.factoryHolder;
        Provider firstPartyTracker = RootComponent.trackerStore(root);
        Provider firstPartyReporting = RootComponent.reporting(root);
        Provider firstPartyConfig = RootComponent.handlerConfig(root);
        Provider events = this.eventProvider;
        // Combines the shared holder, the tracker store, the physics provider, the tracker,
        // reporting, the handler config, the root physics input and renderer defaults. It is
        // cached and passed into the first-party source.
        Provider firstPartyState = Provider.cached(new CompositeFactory(firstPartyHolder, firstPartyTracker, this.physicsProvider, physicsTracker, firstPartyReporting, firstPartyConfig, root.physicsInput, rendererDefaults));
        Provider firstPartyEvents = RootComponent.eventStore(root);
        TaskSource firstPartyTasks = RootComponent.tasks(root);
        IndexedFactory firstPartyFlags = RootComponent.physicsFlags(root);
        Provider firstPartyExecutor = RootComponent.executor(root);
        Provider firstPartyReportingRef = RootComponent.reporting(root);
        Provider firstPartyConfigRef = RootComponent.handlerConfig(root);
        Provider firstPartyPhysics = RootComponent.physicsStore(root);
        Provider firstPartyAudio = RootComponent.audioStore(root);
        // Sixteen inputs, many read again from the root through fresh accessor calls instead of
        // the locals already holding them.
        FirstPartyRendererFactory firstPartySource = new FirstPartyRendererFactory(physicsTracker, lazySchedulerBinding, firstPartyEvents, firstPartyTasks, firstPartyFlags, bridge, firstPartyHolder, firstPartyState, this.physicsProvider, firstPartyExecutor, firstPartyReportingRef, firstPartyConfigRef, root.physicsInput, rendererDefaults, firstPartyPhysics, firstPartyAudio);
        IndexedFactory firstPartyIndex = new IndexedFactory(15, firstPartySource);
        // The same firstPartySource instance appears twice in this pair: directly and inside its
        // indexed wrapper.
        PairFactory firstPartyPair = new PairFactory(firstPartySource, firstPartyIndex, 16);
        Provider firstPartyInput = root.firstPartyInput;
        // The first-party chain carries the self holder, the pair, the root first-party input,
        // renderer defaults and the request factory.
        bindings.ChainFactory firstPartyRenderer = new bindings.ChainFactory(selfHolder, firstPartyPair, firstPartyInput, rendererDefaults, this.requestFactory, 12);
        ProviderMapBuilder firstPartyBuilder = ProviderMap.builder(1);
        firstPartyBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        ProviderMap firstPartyRenderers = firstPartyBuilder.build();
        InstanceHolder fallbackInstance = RootComponent.rendererInstance(root);
        Provider handlerRef = this.handlerProvider;
        // Unlike the recursive renderer, the fallback renderer is cached. It takes root.audioInput
        // directly, the same root field the indexed audio input above wraps.
        Provider fallbackRenderer = Provider.cached(new MultiFactory(fallbackInstance, rendererHolder, rendererModule, lifecycleBinding, root.audioInput, handlerRef, 3));
        // Takes the recursive, external and first-party maps in that order, then the fallback
        // renderer and the lifecycle-derived context factory.
        Provider rendererChain = Provider.cached(new bindings.ChainFactory(recursiveRenderers, externalRenderers, firstPartyRenderers, fallbackRenderer, this.contextFactory));
        Provider chainExecutor = RootComponent.executor(root);
        Provider chainHandler;
        // chainHandler captures the handler provider inline and is reused by the UI engine. The
        // renderer-chain factory also takes the input provider.
        bindings.RendererChainFactory rendererChainFactory = new bindings.RendererChainFactory(chainExecutor, rendererChain, chainHandler = handlerRef, this.inputProvider, 4);
        ContextSource uiContext = RootComponent.context(root);
        Provider uiConfig = RootComponent.handlerConfig(root);
        Provider uiExecutor = RootComponent.executor(root);
        // A second EngineFactory, separate from engineProvider, wired to the handler, events,
        // input, renderer chain and renderer-chain factory. Only the UI factory consumes it.
        bindings.EngineFactory uiEngine = new bindings.EngineFactory(uiContext, this.loaderProvider, chainHandler, events, this.inputProvider, uiConfig, rendererChain, uiExecutor, this.reporterProvider, this.clientProvider, rendererChainFactory, this.requestFactory);
        LinkedFactory controllerLink = new LinkedFactory(this.controllerProvider, 26);
        Provider gatewayLink = Provider.cached(new DerivedFactory(this.gatewayProvider, 13));
        // Two single entries: the controller link and the cached gateway link.
        ProviderSetBuilder uiSetBuilder = ProviderSet.builder(2, 0);
        uiSetBuilder.addProvider(controllerLink);
        uiSetBuilder.addProvider(gatewayLink);
        ProviderSet uiSet = uiSetBuilder.build();
        Provider uiComponents = Provider.cached(new SetBackedFactory(uiSet, 14));
        // An InstanceHolder built explicitly over null and passed to the UI factory.
        InstanceHolder emptyInstance = InstanceHolder.ofNullable(null);
        ContextSource networkContext = RootComponent.context(root);
        ContextBoundFactory networkContextBinding = new ContextBoundFactory(networkContext, 10);
        IndexedFactory networkFlag = new IndexedFactory(20, root.networkFlag);
        ContextSource networkClientContext = RootComponent.context(root);
        Provider networkStore = RootComponent.networkStore(root);
        // networkChain is shared by the context pair and the tracker pair below, so both hold the
        // same chain instance.
        bindings.ChainFactory networkChain = new bindings.ChainFactory(networkClientContext, root.networkClient, networkFlag, root.networkConfig, networkStore, 7);
        PairFactory networkContextPair = new PairFactory(networkContextBinding, networkChain, 25);
        SingleDependencyFactory trackerDependency = new SingleDependencyFactory(this.trackerProvider, 7);
        PairFactory trackerPair = new PairFactory(trackerDependency, networkChain, 23);
        ContextSource adapterContext = RootComponent.context(root);
        Provider adapterExecutor = RootComponent.executor(root);
        // Joins the tracker pair with the shared holder and the service and client providers. It
        // is the only entry of the lazy adapter map.
        MultiFactory networkAdapter = new MultiFactory(adapterContext, this.factoryHolder, trackerPair, adapterExecutor, this.serviceProvider, this.clientProvider);
        LinkedHashMap adapterMap = MapUtils.newLinkedHashMap(1);
        adapterMap.put("Network", networkAdapter);
        LazyProviderMap adapterProviders = new LazyProviderMap(adapterMap);
        LinkedFactory controllerEntry = new LinkedFactory(this.controllerProvider, 25);
        Provider gatewayEntry = Provider.cached(new DerivedFactory(this.gatewayProvider, 15));
        ContextSource listenerContext = RootComponent.context(root);
        TaskSource listenerTasks = RootComponent.tasks(root);
        LinkedFactory listenerSession = RootComponent.sessionStore(root);
        Provider listenerStorage = RootComponent.storage(root);
        Provider listenerNetwork = RootComponent.networkStore(root);
        // listenerState is cached and then wrapped by a cached ListenerFactory. The root listener
        // input gets its own cached ListenerFactory.
        Provider listenerState = Provider.cached(new MultiFactory(listenerContext, this.factoryHolder, listenerTasks, listenerSession, listenerStorage, listenerNetwork));
        Provider listenerEntry = Provider.cached(new ListenerFactory(listenerState, 16));
        Provider rootListenerEntry = Provider.cached(new ListenerFactory(root.listenerInput, 14));
        Provider channelEntry = Provider.cached(new DerivedFactory(this.channelProvider, 16));
        DerivedFactory dispatcherEntry = new DerivedFactory(this.dispatcherProvider, 27);
        ModuleFactory serviceEntry = new ModuleFactory(serviceModule, 11);
        SingleDependencyFactory pipelineEntry = new SingleDependencyFactory(this.pipelineProvider, 3);
        ContextSource materialContextRef = RootComponent.context(root);
        Provider materialStoreRef = RootComponent.materialStore(root);
        SourceFactory materialEntrySource = new SourceFactory(materialContextRef, materialStoreRef, 4);
        Provider materialEntry = Provider.cached(new IndexedFactory(19, materialEntrySource));
        ContextSource reportingContext = RootComponent.context(root);
        Provider reportingRef = RootComponent.reporting(root);
        Provider reportingState = Provider.cached(new SourceFactory(reportingContext, reportingRef, 3));
        Provider reportingEntry = Provider.cached(new SingleDependencyFactory(reportingState, 5));
        // Eight single entries and two collection entries (the dispatcher and service entries),
        // matching builder(8, 2).
        ProviderSetBuilder listenerSetBuilder = ProviderSet.builder(8, 2);
        listenerSetBuilder.addProvider(controllerEntry);
        listenerSetBuilder.addProvider(gatewayEntry);
        listenerSetBuilder.addProvider(listenerEntry);
        listenerSetBuilder.addProvider(rootListenerEntry);
        listenerSetBuilder.addProvider(channelEntry);
        listenerSetBuilder.addCollectionProvider(dispatcherEntry);
        listenerSetBuilder.addCollectionProvider(serviceEntry);
        listenerSetBuilder.addProvider(pipelineEntry);
        listenerSetBuilder.addProvider(materialEntry);
        listenerSetBuilder.addProvider(reportingEntry);
        ProviderSet listenerSet = listenerSetBuilder.build();
        SetBackedFactory listenerComponents = new SetBackedFactory(listenerSet, 10);
        // Pairs the lazy adapter map with the listener set; the UI factory takes this pair.
        PairFactory adapterPair = new PairFactory(adapterProviders, listenerComponents, 24);
        // Reads eleven objects built above, so it must stay after the engine, listener and
        // reporter wiring.
        this.uiProvider = Provider.cached(new UiFactory(this.adapterFactory, this.factoryHolder, this.loaderProvider, this.listenerFactory, uiEngine, uiComponents, emptyInstance, networkContextPair, this.engineProvider, adapterPair, this.reporterProvider));
        Provider dispatcher = this.dispatcherProvider;
        // From here on the fields derive from already assigned providers or from the modules.
        // Nothing later in the constructor reads them, so their order among themselves does not
        // affect the wiring.
        this.animationProvider = new DerivedFactory(dispatcher, 25);
        this.animationFactory = new StandaloneFactory(17);
        Provider controller = this.controllerProvider;
        this.timerProvider = new LinkedFactory(controller, 22);
        this.scheduleProvider = new DerivedFactory(dispatcher, 23);
        // Each ModuleFactory field below wraps serviceModule with a distinct integer.
        // serviceModule also backs the receiver, renderer module, service entry and event
        // provider.
        this.clockFactory = new ModuleFactory(serviceModule, 5);
        this.loggerFactory = new HolderFactory(holderModule, 1);
        this.metricsProvider = new LinkedFactory(controller, 21);
        Provider gateway = this.gatewayProvider;
        // networkProvider, gatewayStateProvider and gatewayStatusProvider are cached
        // DerivedFactory wrappers over the gateway. The dispatcher-based wrappers in this block
        // are not cached.
        this.networkProvider = Provider.cached(new DerivedFactory(gateway, 10));
        this.socketFactory = new DerivedFactory(dispatcher, 29);
        this.featureProvider = new ModuleFactory(serviceModule, 1);
        this.permissionProvider = new LinkedFactory(controller, 23);
        this.gatewayStateProvider = Provider.cached(new DerivedFactory(gateway, 12));
        this.dispatcherStateSource = new SingleDependencyFactory(dispatcher, 0);
        this.connectionFactory = new ModuleFactory(serviceModule, 4);
        this.storageModuleFactory = new ModuleFactory(serviceModule, 10);
        this.defaultsFactory = new StandaloneFactory(20);
        this.fallbackFactory = new StandaloneFactory(22);
        this.configurationFactory = new ModuleFactory(serviceModule, 13);
        // The controller-state and router-state fields are cached LinkedFactory wrappers. The
        // timer, metrics and permission wrappers over the same controller are not.
        this.controllerStateProvider = Provider.cached(new LinkedFactory(controller, 24));
        this.routerStateProvider = Provider.cached(new LinkedFactory(this.routerProvider, 27));
        this.gatewayStatusProvider = Provider.cached(new DerivedFactory(gateway, 14));
        this.channelStateProvider = Provider.cached(new DerivedFactory(this.channelProvider, 18));
        // The only use of the eventMessage module. It is paired with the dispatcher provider, and
        // this DerivedFactory call has no integer argument.
        this.eventDispatcherFactory = new DerivedFactory(eventMessage, dispatcher);
        this.schedulerFactory = new ModuleFactory(serviceModule, 6);
        // This StandaloneFactory takes serviceModule, unlike the other StandaloneFactory fields,
        // which take only an integer.
        this.serviceBackedFactory = new StandaloneFactory(serviceModule);
        this.sessionStateProvider = Provider.cached(new SingleDependencyFactory(this.sessionManagerProvider, 9));
        DerivedFactory dispatchEntry = new DerivedFactory(dispatcher, 28);
        ModuleFactory dispatchModule = new ModuleFactory(serviceModule, 12);
        // Two collection entries, a dispatcher wrapper and a serviceModule factory; the set is
        // cached behind dispatchSetProvider.
        ProviderSetBuilder dispatchSetBuilder = ProviderSet.builder(0, 2);
        dispatchSetBuilder.addCollectionProvider(dispatchEntry);
        dispatchSetBuilder.addCollectionProvider(dispatchModule);
        ProviderSet dispatchSet = dispatchSetBuilder.build();
        this.dispatchSetProvider = Provider.cached(new SetBackedFactory(dispatchSet, 13));
        this.primaryServiceFactory = new ModuleFactory(serviceModule, 0);
        this.auxiliaryFactory = new StandaloneFactory(23);
        this.optionsFactory = new ModuleFactory(serviceModule, 3);
        this.policyFactory = new ModuleFactory(serviceModule, 15);
        this.registryFactory = new ModuleFactory(serviceModule, 7);
        this.pipelineStateSource = new SingleDependencyFactory(this.pipelineProvider, 2);
        this.defaultOptionsFactory = new StandaloneFactory(21);
        // A one-entry set whose only entry is a collection entry from serviceModule, cached as
        // serviceSetProvider.
        ModuleFactory serviceSetEntry = new ModuleFactory(serviceModule, 8);
        ProviderSetBuilder serviceSetBuilder = ProviderSet.builder(0, 1);
        serviceSetBuilder.addCollectionProvider(serviceSetEntry);
        ProviderSet serviceSet = serviceSetBuilder.build();
        this.serviceSetProvider = Provider.cached(new SetBackedFactory(serviceSet, 7));
  }
}

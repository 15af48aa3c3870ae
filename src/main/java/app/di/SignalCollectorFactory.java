/*
 * Each call to create assembles a new SignalEngine from injected providers. Most dependencies are
 * resolved on the spot. Five singleton providers are wrapped with SingletonProvider.lazy instead
 * of being called here. A DeviceContext is built from the app context module's context and the
 * client info of its request options. The config is read straight from the config module's holder,
 * so that holder must already hold a value before create runs.
 */
package app.di;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SignalCollectorFactory implements ObjectProvider {
    public final providers.AdContextFactory contextProvider;
    public final SingletonProvider executorProvider;
    public final SignalDataFactory dataProvider;
    public final ObjectProvider signalsProvider;
    public final SignalMetadataFactory metadataProvider;
    public final ValueProvider formatterProvider;
    public final ConfigModule configProvider;
    public final SingletonProvider loaderProvider;
    public final SingletonProvider parserProvider;
    public final SingletonProvider cacheProvider;
    public final SingletonProvider trackerProvider;
    public final SingletonProvider reporterProvider;
    public final AppContextModule signalsContext;
    public final SingletonProvider schedulerProvider;
    public final AdRequestDataFactory adRequestDataProvider;
    public final ContextFactory appContextProvider;
    public final SingletonProvider batcherProvider;
    public final SingletonProvider uploaderProvider;
    public final SingletonProvider monitorProvider;

    /**
     * Only stores the providers; nothing is resolved until create is called.
     */
    public SignalCollectorFactory(providers.AdContextFactory contextProvider, SingletonProvider executorProvider, SignalDataFactory dataProvider,
                                  ObjectProvider signalsProvider, SignalMetadataFactory metadataProvider, ValueProvider formatterProvider,
                                  ConfigModule configProvider, SingletonProvider loaderProvider, SingletonProvider parserProvider, SingletonProvider cacheProvider,
                                  SingletonProvider trackerProvider, SingletonProvider reporterProvider, AppContextModule signalsContext,
                                  SingletonProvider schedulerProvider, AdRequestDataFactory adRequestDataProvider, ContextFactory appContextProvider,
                                  SingletonProvider batcherProvider, SingletonProvider uploaderProvider, SingletonProvider monitorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.dataProvider = dataProvider;
        this.signalsProvider = signalsProvider;
        this.metadataProvider = metadataProvider;
        this.formatterProvider = formatterProvider;
        this.configProvider = configProvider;
        this.loaderProvider = loaderProvider;
        this.parserProvider = parserProvider;
        this.cacheProvider = cacheProvider;
        this.trackerProvider = trackerProvider;
        this.reporterProvider = reporterProvider;
        this.signalsContext = signalsContext;
        this.schedulerProvider = schedulerProvider;
        this.adRequestDataProvider = adRequestDataProvider;
        this.appContextProvider = appContextProvider;
        this.batcherProvider = batcherProvider;
        this.uploaderProvider = uploaderProvider;
        this.monitorProvider = monitorProvider;
    }

    @Override
    public final Object create() {
        // Every call asks each provider again; whether that yields new or shared objects is up to
        // the provider.
        adcontext.AdContext contextInstance = contextProvider.get();
        // Each create result is cast to the type the engine expects, so a provider bound to the
        // wrong type throws ClassCastException here.
        Executor executorInstance = (Executor) executorProvider.create();
        SignalData dataInstance = dataProvider.get();
        SignalSet signalsInstance = (SignalSet) signalsProvider.create();
        SignalMetadata metadataInstance = metadataProvider.get();
        SignalFormatter formatterInstance = (SignalFormatter) formatterProvider.create();

        // Not obtained through a provider: the value must already be in the module's holder, or
        // checkNotNull fails before anything further is built.
        SignalConfig configInstance = (SignalConfig) configProvider.holder.value;
        Checks.checkNotNull(configInstance);

        // Wrapping passes the providers into LazyValue objects; their create methods are not
        // called at this point.
        LazyValue loaderInstance = SingletonProvider.lazy(new LazyAdapter(loaderProvider));
        LazyValue parserInstance = SingletonProvider.lazy(new LazyAdapter(parserProvider));
        LazyValue cacheInstance = SingletonProvider.lazy(new LazyAdapter(cacheProvider));
        LazyValue trackerInstance = SingletonProvider.lazy(new LazyAdapter(trackerProvider));
        LazyValue reporterInstance = SingletonProvider.lazy(new LazyAdapter(reporterProvider));

        AppContextModule signalsContext = this.signalsContext;
        Context context = signalsContext.contextSource.get();
        RequestOptions requestOptions = signalsContext.optionsSource.get();
        // If the options source returns null, reading clientInfo throws NullPointerException.
        DeviceContext util = new DeviceContext(context, requestOptions.clientInfo);

        SignalScheduler schedulerInstance = (SignalScheduler) schedulerProvider.create();
        adrequest.AdRequestData adRequestInstance = adRequestDataProvider.get();
        // A second Context, taken from appContextProvider rather than the signals module, and
        // passed to the engine separately from DeviceContext.
        Context appContext = appContextProvider.get();
        SignalBatcher batcherInstance = (SignalBatcher) batcherProvider.create();
        SignalUploader uploaderInstance = (SignalUploader) uploaderProvider.create();
        SignalMonitor monitorInstance = (SignalMonitor) monitorProvider.create();

        // The argument order must match SignalEngine's constructor, with the DeviceContext placed
        // between the reporter and the scheduler.
        return new SignalEngine(contextInstance, executorInstance, dataInstance, signalsInstance, metadataInstance,
                formatterInstance, configInstance, loaderInstance, parserInstance, cacheInstance, trackerInstance,
                reporterInstance, util, schedulerInstance, adRequestInstance, appContext, batcherInstance,
                uploaderInstance);
    }
}

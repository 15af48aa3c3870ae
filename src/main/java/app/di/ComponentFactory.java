/*
 * A single provider class serves several bindings: kind selects which object get() builds from the
 * three wrapped providers. Each call fetches fresh values from the providers and constructs a new
 * object, with nothing cached here. Kinds 0 to 3 build a RequestLoader, an AdLoaderImpl, a
 * SignalsBundle and a RetryingLoader; any other kind builds an AdRequestPipeline.
 */
package app.di;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements ObjectProvider {
    public final int kind;
    public final Provider firstFactory;
    public final Provider secondFactory;
    public final Provider thirdFactory;

    public ComponentFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.kind = i;
        this.firstFactory = provider;
        this.secondFactory = provider2;
        this.thirdFactory = provider3;
    }

    public SignalsBundle createSignalsBundle() {
        TaskRunner taskRunner = Executors.defaultRunner;
        Checks.requireNonNull(taskRunner);
        // The bundle takes the shared default runner, the three provider values in order, and a
        // fixed 2.
        return new SignalsBundle(taskRunner, (ConfigLoader) this.firstFactory.get(), (SignalCollector) this.secondFactory.get(), (ClockProvider) this.thirdFactory.get(), 2);
    }

    @Override // app.di.ObjectProvider
    public final Object get() {
        // The local names are shuffled: provider3 is firstFactory, provider is secondFactory and
        // provider2 is thirdFactory. In each case the first argument therefore comes from
        // firstFactory, the second from secondFactory and the third from thirdFactory.
        Provider provider = this.secondFactory;
        Provider provider2 = this.thirdFactory;
        Provider provider3 = this.firstFactory;
        switch (this.kind) {
            case 0:
                RequestConfig requestConfig = (RequestConfig) provider3.get();
                TimeoutPolicy timeoutPolicy = (TimeoutPolicy) provider.get();
                return new RequestLoader(requestConfig, timeoutPolicy, ((Integer) provider2.get()).intValue());
            case 1:
                AdLoader adLoader = (AdLoader) provider3.get();
                SchedulerPolicy schedulerPolicy = (SchedulerPolicy) provider.get();
                // Besides the three provider values, the loader always receives a fixed 20 and
                // false.
                return new AdLoaderImpl(adLoader, schedulerPolicy, (CacheStore) provider2.get(), 20, false);
            case 2:
                return createSignalsBundle();
            case 3:
                TaskRunner taskRunner2 = Executors.defaultRunner;
                Checks.requireNonNull(taskRunner2);
                // A kind-2 TaskFactory is built on every kind-3 call but is used only when the
                // list lacks "24".
                TaskFactory taskFactory = new TaskFactory(taskRunner2, 2);
                NetworkClient networkClient = (NetworkClient) provider3.get();
                List list = (List) provider.get();
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) provider2.get();
                // Example: the list ["24"] yields a RetryingLoader over the network client, and []
                // yields one over the task factory. Both read retryDelay from the registry flags,
                // and unboxing throws NullPointerException if that flag holds null.
                return list.contains("24") ? new RetryingLoader(networkClient, ((Integer) AdConfig.Registry.instance.flags.get(ConfigKeys.retryDelay)).intValue(), scheduledExecutorService) : new RetryingLoader(taskFactory, ((Integer) AdConfig.Registry.instance.flags.get(ConfigKeys.retryDelay)).intValue(), scheduledExecutorService);
            default:
                AdRequestBuilder adRequestBuilder = (AdRequestBuilder) provider3.get();
                return new AdRequestPipeline(adRequestBuilder, (AdRequestSource) provider.get(), (AdRequestConfig) provider2.get());
        }
    }
}

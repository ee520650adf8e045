/*
 * Assembles a ConsentConfig from an executor configuration, a consent client and the storage,
 * asking each provider on every get call. Whether these objects are shared depends on the wiring:
 * ConsentComponent passes cached executor-config and storage providers but an uncached
 * ClientFactory.
 */
package app.consent.di;

import client.ConsentClient;
import shared.ConsentConfig;

public final class ConfigFactory implements Provider<ConsentConfig> {
    public final Provider<ExecutorConfig> executorProvider;
    public final Provider<ConsentClient> requestProvider;
    public final Provider<ConsentStorage> storageProvider;

    public ConfigFactory(Provider<ExecutorConfig> executorProvider, Provider<ConsentClient> requestProvider, Provider<ConsentStorage> storageProvider) {
        this.executorProvider = executorProvider;
        this.requestProvider = requestProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ConsentConfig get() {
        return new ConsentConfig(this.executorProvider.get(), this.requestProvider.get(), this.storageProvider.get());
    }
}

package app.consent.di;

import client.ConsentClient;
import shared.ConsentConfig;

/**
 * Builds a new ConsentConfig on every get(). Nothing is cached here, so each call also pulls fresh
 * values from all three providers.
 */
public final class ConfigFactory implements Provider<ConsentConfig> {
    public final Provider<ExecutorConfig> executorProvider;
    public final Provider<ConsentClient> requestProvider;
    public final Provider<ConsentStorage> storageProvider;

    public ConfigFactory(Provider<ExecutorConfig> provider, Provider<ConsentClient> provider2, Provider<ConsentStorage> provider3) {
        this.executorProvider = provider;
        this.requestProvider = provider2;
        this.storageProvider = provider3;
    }

    @Override
    public ConsentConfig get() {
        return new ConsentConfig(this.executorProvider.get(), this.requestProvider.get(), this.storageProvider.get());
    }
}

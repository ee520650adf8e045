/*
 * Builds a new consent client on each get call from the application and storage its providers
 * supply, paired with the shared static worker executor from ConsentExecutors.
 */
package app.consent.di;

import android.app.Application;

import client.ConsentClient;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ClientFactory implements Provider<ConsentClient> {
    public final Provider<Application> applicationProvider;
    public final Provider<ConsentStorage> storageProvider;

    public ClientFactory(Provider<Application> applicationProvider, Provider<ConsentStorage> storageProvider, Provider<Executor> executorProvider) {
        this.applicationProvider = applicationProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ConsentClient get() {
        Application application = this.applicationProvider.get();
        ConsentStorage consentStorage = this.storageProvider.get();
        Executor executor = ConsentExecutors.workerExecutor;
        // Throws a NullPointerException with this message if the shared executor is null, so the
        // problem surfaces here rather than inside the client.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return new ConsentClient(application, consentStorage, executor, 6);
    }
}

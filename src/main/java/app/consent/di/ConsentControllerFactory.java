/*
 * Creates a ConsentController on each get call, pulling the application, settings, storage,
 * pending state holder, helper, config and executor configuration from its providers. The handler
 * and executor come from the static fields in ConsentExecutors instead, so every controller shares
 * the one main-thread handler and the one serial worker. Java evaluates arguments left to right,
 * so the remaining providers are asked in argument order. That order is the order in which any
 * not-yet-built dependency gets constructed.
 */
package app.consent.di;

import android.app.Application;
import android.os.Handler;

import shared.ConsentConfig;
import shared.ConsentHelper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ConsentControllerFactory implements Provider<ConsentController> {
    public final Provider<Application> applicationProvider;
    public final Provider<ConsentConfig> configProvider;
    public final Provider<ConsentHelper> helperProvider;
    public final Provider<ConsentStorage> storageProvider;
    public final Provider<ConsentSettings> settingsProvider;
    public final Provider<StateHolder> pendingStateProvider;
    public final Provider<ExecutorConfig> executorConfigProvider;

    public ConsentControllerFactory(Provider<Application> applicationProvider, Provider<ConsentSettings> settingsProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider, Provider<ConsentStorage> storageProvider, Provider<StateHolder> pendingStateProvider, Provider<ConsentHelper> helperProvider, Provider<ConsentConfig> configProvider, Provider<ExecutorConfig> executorConfigProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.pendingStateProvider = pendingStateProvider;
        this.helperProvider = helperProvider;
        this.configProvider = configProvider;
        this.executorConfigProvider = executorConfigProvider;
    }

    @Override
    public ConsentController get() {
        Application application = this.applicationProvider.get();
        ConsentSettings consentSettings = this.settingsProvider.get();
        // The handler is bound to the main looper, so work posted through it runs on the UI thread
        // whichever thread calls get.
        Handler handler = ConsentExecutors.mainHandler;
        Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        Executor executor = ConsentExecutors.workerExecutor;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return new ConsentController(application, consentSettings, handler, executor, this.storageProvider.get(), this.pendingStateProvider.get(), this.helperProvider.get(), this.configProvider.get(), this.executorConfigProvider.get());
    }
}

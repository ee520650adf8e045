/*
 * Builds a new ConsentHelper on each get call from the application, a context holder and the
 * storage, asking each provider in turn. In ConsentComponent the context holder provider is
 * uncached, so each helper gets its own holder while sharing one storage.
 */
package app.consent.di;

import android.app.Application;

import shared.ConsentHelper;

public final class ConsentHelperFactory implements Provider<ConsentHelper> {
    public final Provider<Application> applicationProvider;
    public final Provider<ContextHolder> contextHolderProvider;
    public final Provider<ConsentStorage> storageProvider;

    public ConsentHelperFactory(Provider<Application> applicationProvider, Provider<ContextHolder> contextHolderProvider, Provider<ConsentStorage> storageProvider) {
        this.applicationProvider = applicationProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public ConsentHelper get() {
        return new ConsentHelper(this.applicationProvider.get(), this.contextHolderProvider.get(), this.storageProvider.get(), 4);
    }
}

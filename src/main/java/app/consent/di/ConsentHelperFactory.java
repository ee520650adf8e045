package app.consent.di;

import android.app.Application;

import shared.ConsentHelper;

public final class ConsentHelperFactory implements Provider<ConsentHelper> {
    public final Provider<Application> applicationProvider;
    public final Provider<ContextHolder> contextHolderProvider;
    public final Provider<ConsentStorage> storageProvider;

    public ConsentHelperFactory(Provider<Application> provider, Provider<ContextHolder> provider2, Provider<ConsentStorage> provider3) {
        this.applicationProvider = provider;
        this.contextHolderProvider = provider2;
        this.storageProvider = provider3;
    }

    /**
     * Builds a new helper per call, but storage comes from the component's cached provider, so
     * every helper shares one ConsentStorage.
     */
    @Override
    public ConsentHelper get() {
        return new ConsentHelper(this.applicationProvider.get(), this.contextHolderProvider.get(), this.storageProvider.get(), 4);
    }
}

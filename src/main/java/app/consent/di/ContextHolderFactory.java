/*
 * Creates a new ContextHolder from the provided application. create and get build identical
 * objects and neither caches, so repeated calls yield distinct holders.
 */
package app.consent.di;

import android.app.Application;

public final class ContextHolderFactory implements Provider<ContextHolder> {
    public final Provider<Application> applicationProvider;

    public ContextHolderFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public final ContextHolder create() {
        return new ContextHolder(this.applicationProvider.get());
    }

    @Override
    public ContextHolder get() {
        return new ContextHolder(this.applicationProvider.get());
    }
}

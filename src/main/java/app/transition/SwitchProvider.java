package app.transition;

import android.app.Application;

import app.consent.di.ConsentStorage;
import app.consent.di.Provider;

/**
 * Builds a new ConsentStorage over the application on every get(); the component caches it.
 */
public final class SwitchProvider implements Provider<ConsentStorage> {
    public final Provider delegate;

    public SwitchProvider(Provider provider, int type) {
        this.delegate = provider;
    }

    @Override
    public ConsentStorage get() {
        return new ConsentStorage((Application) this.delegate.get());
    }
}

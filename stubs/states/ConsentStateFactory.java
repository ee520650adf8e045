// Stand-in for a consent-SDK internal (states.ConsentStateFactory): builds ConsentState from its three providers.
package states;

import app.consent.di.ConsentController;
import app.consent.di.ConsentState;
import app.consent.di.ConsentStorage;
import app.consent.di.Provider;
import app.consent.di.StateHolder;

public final class ConsentStateFactory implements Provider<ConsentState> {
    public final Provider<ConsentStorage> storageProvider;
    public final Provider<ConsentController> controllerProvider;
    public final Provider<StateHolder> stateHolderProvider;

    public ConsentStateFactory(Provider<ConsentStorage> storage, Provider<ConsentController> controller, Provider<StateHolder> stateHolder) {
        this.storageProvider = storage;
        this.controllerProvider = controller;
        this.stateHolderProvider = stateHolder;
    }

    @Override
    public ConsentState get() {
        return new ConsentState(storageProvider.get(), controllerProvider.get(), stateHolderProvider.get());
    }
}

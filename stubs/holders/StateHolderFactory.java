// Stand-in for a consent-SDK internal (holders.StateHolderFactory): builds the StateHolder ConsentComponent caches.
package holders;

import app.consent.di.ConsentInitializer;
import app.consent.di.Provider;
import app.consent.di.StateHolder;

public final class StateHolderFactory implements Provider<StateHolder> {
    public final ConsentInitializer initializer;

    public StateHolderFactory(ConsentInitializer initializer, int type) {
        this.initializer = initializer;
    }

    @Override
    public StateHolder get() {
        return new StateHolder(initializer);
    }
}

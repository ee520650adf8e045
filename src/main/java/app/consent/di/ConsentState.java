/*
 * Keeps the storage and pending state holder it is built with. The controller is required as an
 * argument but not stored.
 */
package app.consent.di;

public final class ConsentState {
    public final StateHolder pendingState;
    public final ConsentStorage storage;

    public ConsentState(ConsentStorage consentStorage, ConsentController consentController, StateHolder stateHolder) {
        this.storage = consentStorage;
        this.pendingState = stateHolder;
    }
}

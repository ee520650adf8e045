/*
 * Holds an initially empty atomic slot for an executor provider, so threads can swap it without
 * locking. The constructor argument is not stored.
 */
package app.consent.di;

import concurrent.ExecutorProvider;

import java.util.concurrent.atomic.AtomicReference;

public final class StateHolder {
    public final AtomicReference<ExecutorProvider> pendingState = new AtomicReference();

    public StateHolder(Provider<Object> provider) {
    }
}

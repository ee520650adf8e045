/*
 * Carries one executor as an immutable value for the consent config and controller.
 */
package app.consent.di;

import java.util.concurrent.Executor;

public final class ExecutorConfig {
    public final Executor executor;

    public ExecutorConfig(Executor executor) {
        this.executor = executor;
    }
}

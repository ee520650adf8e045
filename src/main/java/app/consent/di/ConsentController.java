/*
 * Keeps only the worker executor it is given. The other collaborators are required as constructor
 * arguments but are not stored.
 */
package app.consent.di;

import android.app.Application;
import android.os.Handler;

import shared.ConsentConfig;
import shared.ConsentHelper;

import java.util.concurrent.Executor;

public final class ConsentController {
    public final Executor executor;

    public ConsentController(Application application, ConsentSettings consentSettings, Handler handler, Executor executor, ConsentStorage consentStorage, StateHolder stateHolder, ConsentHelper consentHelper, ConsentConfig consentConfig, ExecutorConfig executorConfig) {
        this.executor = executor;
    }
}

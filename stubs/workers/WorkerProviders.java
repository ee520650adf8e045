// Stand-in for a consent-SDK internal (workers.WorkerProviders): the worker executor provider ConsentComponent passes on.
package workers;

import app.consent.di.ConsentExecutors;
import app.consent.di.Provider;

import java.util.concurrent.Executor;

public final class WorkerProviders {
    public static final Provider<Executor> EXECUTOR = () -> ConsentExecutors.workerExecutor;
}

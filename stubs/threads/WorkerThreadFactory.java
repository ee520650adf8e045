// Stand-in for a consent-SDK internal (threads.WorkerThreadFactory): makes SerialExecutor's thread and records it there.
package threads;

import app.consent.di.SerialExecutor;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    private final SerialExecutor executor;

    public WorkerThreadFactory(SerialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "consent worker " + executor.threadCount.getAndIncrement());
        executor.workerThread = new WeakReference<>(thread);
        return thread;
    }
}

/*
 * Runs tasks one at a time on a pool of exactly one thread with an unbounded queue, so tasks
 * execute in submission order. The thread ends after 30 idle seconds and is recreated on the next
 * task.
 */
package app.consent.di;

import threads.WorkerThreadFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class SerialExecutor implements Executor {
    public final ThreadPoolExecutor delegate;
    public final AtomicInteger threadCount = new AtomicInteger(1);
    /**
     * Held weakly so the executor does not keep a finished worker alive. It starts empty, so
     * execute queues every task until a thread is recorded here.
     */
    public WeakReference<Thread> workerThread = new WeakReference(null);

    public SerialExecutor(String name) {
        WorkerThreadFactory threadFactory = new WorkerThreadFactory(this);
        this.delegate = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        this.delegate.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable runnable) {
        // Runs inline when already on the worker thread
        if (Thread.currentThread() == this.workerThread.get()) {
            runnable.run();
        } else {
            this.delegate.execute(runnable);
        }
    }
}

/*
 * Exposes a coroutine Job as a Guava ListenableFuture by delegating every future method to an
 * inner future. Construction registers FutureCompletion on the job, so the job's end, whether
 * success, cancellation or failure, is pushed into that future.
 */
package app.future

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@OptIn(InternalCoroutinesApi::class)
class JobFuture<R> internal constructor(
    private val job: Job,
    internal val future: f2.c_2<R> = f2.c_2()
) : ListenableFuture<R> {
    /**
     * invokeImmediately runs the handler at once if the job has already finished; onCancelling
     * false waits for final completion rather than the start of cancelling.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(onCancelling = false, invokeImmediately = true, FutureCompletion(this as JobFuture<Any?>))
    }

    override fun isCancelled(): Boolean {
        return future.isCancelled
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        future.addListener(listener, executor)
    }

    override fun get(): R {
        return future.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return future.get(timeout, unit)
    }

    override fun isDone(): Boolean {
        return future.isDone
    }
}

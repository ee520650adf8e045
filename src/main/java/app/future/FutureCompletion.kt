/*
 * On job completion, no error requires the future to be done already, cancellation cancels it with
 * interruption, and other errors pass their cause, or themselves, to k.
 */
package app.future

import java.util.concurrent.CancellationException

// Passes the job's outcome on to the wrapped future.
class FutureCompletion(
    private val jobFuture: JobFuture<Any?>
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        if (e == null) {
            require(jobFuture.future.isDone)
        } else if (e is CancellationException) {
            jobFuture.future.cancel(true)
        } else {
            jobFuture.future.k(e.cause ?: e)
        }
    }
}

/*
 * Robolectric tests for four helpers. JobFuture reflects a coroutine Job's failure or
 * cancellation. LevelLogFilter enforces a minimum level. ThreadLocalRandomSource looks up each
 * thread's generator. ResetAnimationListener reruns a finished animator into its end state.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.animation.CycleInterpolator;
import app.common.ResetInterpolator;
import app.future.JobFuture;
import app.logging.LevelLogFilter;
import app.main.ResetAnimationListener;
import app.random.ThreadLocalRandomSource;
import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadLocalRandom;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UtilitiesTest {
    @Test
    public void jobFailureAndCancellationReachTheFuture() {
        CompletableJob failing = JobKt.Job(null);
        JobFuture<Object> failed = new JobFuture<>(failing, new f2.c_2<>());
        IOException cause = new IOException("io");
        // The job fails with a RuntimeException wrapping an IOException; get's ExecutionException
        // carries the IOException itself, one level down.
        failing.completeExceptionally(new RuntimeException(cause));
        assertSame(cause, assertThrows(ExecutionException.class, failed::get).getCause());

        CompletableJob cancelling = JobKt.Job(null);
        JobFuture<Object> cancelled = new JobFuture<>(cancelling, new f2.c_2<>());
        cancelling.cancel(new CancellationException());
        // Cancelling the job with a CancellationException marks the future cancelled.
        assertTrue(cancelled.isCancelled());
    }

    @Test
    public void levelLogFilterPassesMinLevelAndAbove() {
        LevelLogFilter filter = new LevelLogFilter(4);
        // The threshold 4 is inclusive: level 3 is rejected and 4 passes; null tag, message and
        // throwable are accepted.
        assertFalse(filter.shouldLog(3, null, null, null));
        assertTrue(filter.shouldLog(4, "tag", "message", null));
        assertTrue(filter.isEnabled(4, null));
        assertFalse(filter.isEnabled(3, null));
    }

    @Test
    public void randomSourceLooksUpTheCallingThreadsGenerator() throws Exception {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        // Run on a fresh thread, b must return that thread's generator, not the test thread's.
        FutureTask<Boolean> other = new FutureTask<>(() -> source.b() == ThreadLocalRandom.current());
        new Thread(other).start();
        assertTrue(other.get());
        assertSame(ThreadLocalRandom.current(), source.b());
    }

    @Test
    public void resetListenerRerunsOnceToTheEndState() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        // Ends back at its start value, so only the rerun reaches the end state.
        animator.setInterpolator(new CycleInterpolator(0.5f));
        animator.addListener(new ResetAnimationListener());
        animator.start();
        // One second of looper time covers the 100 ms run and the rerun.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(animator.isRunning());
        // After the rerun the value is 1, the duration 0 and the interpolator a ResetInterpolator.
        assertEquals(1f, (float) animator.getAnimatedValue(), 0f);
        assertEquals(0, animator.getDuration());
        assertTrue(animator.getInterpolator() instanceof ResetInterpolator);
        // The listener removes itself, so later runs are not rerun.
        assertTrue(animator.getListeners() == null || animator.getListeners().isEmpty());

        // The next connect reruns the same animator, which still pulses.
        Set<Object> values = new HashSet<>();
        animator.addUpdateListener(a -> values.add(a.getAnimatedValue()));
        animator.setDuration(1000);
        animator.start();
        shadowOf(Looper.getMainLooper()).idle();
        // More than two distinct values means the restart produced intermediate frames, not only
        // its start and end values.
        assertTrue(values.size() > 2);
    }
}

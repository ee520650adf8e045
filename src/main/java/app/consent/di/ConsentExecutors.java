/*
 * Holds two process-wide objects created at class load: a handler bound to the main looper and a
 * single-threaded serial worker executor.
 */
package app.consent.di;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentExecutors {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Executor workerExecutor = new SerialExecutor("Google consent worker");
}

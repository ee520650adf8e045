// Stand-in for an obfuscated ad-SDK internal (p5.k_2): the shared worker executor, the consent worker.
package p5;

import java.util.concurrent.Executor;

public class k_2 {
    public static Executor b = app.consent.di.ConsentExecutors.workerExecutor;
}

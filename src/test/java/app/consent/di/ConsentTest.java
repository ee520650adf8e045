/*
 * Tests the consent dependency graph and its helpers. The first test follows ConsentComponent's
 * providers through the state, controller, config and helper factories by reading their fields. It
 * checks that one storage and one executor config are shared across that graph. The others cover
 * DoubleCheckProvider's caching and its error on recursion, and SerialExecutor's ordering with
 * nested tasks. They also cover ConsentSdkBase's capacity, instantiability and VM helpers, plus
 * its provider-based lookups.
 */
package app.consent.di;

import static org.junit.Assert.*;

import android.app.Application;
import inject.InjectedProvider;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import shared.DalvikVariant;
import shared.JvmVariant;
import states.ConsentStateFactory;
import tasks.TaskOperation;
import tasks.TaskRequest;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConsentTest {
    @Test
    public void componentBuildsOneStateOverOneStorage() {
        Application app = RuntimeEnvironment.getApplication();
        ConsentComponent component = new ConsentComponent(app, new ConsentInitializer(null, 0));
        // The state provider is a DoubleCheckProvider whose delegate is the state factory; these
        // casts fail if the wiring changes.
        ConsentStateFactory states = (ConsentStateFactory) ((DoubleCheckProvider) component.stateProvider).delegate;
        ConsentControllerFactory controllers = (ConsentControllerFactory) states.controllerProvider;
        ConfigFactory configs = (ConfigFactory) controllers.configProvider;

        ConsentState state = component.getState();
        // Repeated getState calls return one instance, since the state provider caches it.
        assertSame(state, component.getState());
        assertSame(app, state.storage.application);
        // Four storage providers at different levels must all return the storage the state holds.
        for (Provider storage : Arrays.asList(states.storageProvider, controllers.storageProvider, configs.storageProvider,
                ((ConsentHelperFactory) controllers.helperProvider).storageProvider)) {
            assertSame(state.storage, storage.get());
        }
        ExecutorConfig executorConfig = controllers.executorConfigProvider.get();
        assertSame(ConsentExecutors.workerExecutor, executorConfig.executor);
        // The controller's executor config uses the shared worker executor, and the config factory
        // receives that same instance.
        assertSame(executorConfig, configs.executorProvider.get());
    }

    @Test
    public void doubleCheckCachesAndNamesACycle() {
        int[] calls = {0};
        DoubleCheckProvider<Object> once = new DoubleCheckProvider<>(() -> { calls[0]++; return new Object(); });
        assertSame(once.get(), once.get());
        // Two gets ran the factory once.
        assertEquals(1, calls[0]);

        DoubleCheckProvider<Object>[] cyclic = new DoubleCheckProvider[1];
        // calls[0] is 1 when this factory first runs, so that run re-enters get; the nested run
        // sees 2 and returns without recursing.
        cyclic[0] = new DoubleCheckProvider<>(() -> {
            if (calls[0]++ == 1) cyclic[0].get();
            return new Object();
        });
        IllegalStateException e = assertThrows(IllegalStateException.class, cyclic[0]::get);
        // The error names a likely circular dependency.
        assertTrue(e.getMessage().endsWith("This is likely due to a circular dependency."));
    }

    @Test
    public void serialExecutorRunsOneAtATimeAndInlineOnItsThread() throws Exception {
        SerialExecutor executor = new SerialExecutor("test");
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(() -> {
            order.add("first");
            // Executed from the executor's own thread, this nested task runs inline, before "first
            // end".
            executor.execute(() -> order.add("inline"));
            order.add("first end");
        });
        executor.execute(() -> { order.add("second"); done.countDown(); });
        // Waits up to five seconds for the second task, so a stalled executor fails the test
        // instead of hanging.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // "second" runs only after the first task and its nested task finish.
        assertEquals(Arrays.asList("first", "inline", "first end", "second"), order);
    }

    @Test
    public void sdkBaseHelpers() {
        // The result always covers the needed size: 10 needing 12 gives 16, and needing 40 gives
        // 64.
        assertEquals(16, ConsentSdkBase.growCapacity(10, 12));
        assertEquals(64, ConsentSdkBase.growCapacity(10, 40));
        // Near the int limit the result is Integer.MAX_VALUE rather than an overflowed value.
        assertEquals(Integer.MAX_VALUE, ConsentSdkBase.growCapacity(Integer.MAX_VALUE - 1, Integer.MAX_VALUE));

        // A concrete class passes without throwing.
        ConsentSdkBase.checkInstantiable(String.class);
        assertEquals("Interface can't be instantiated! Interface name: java.lang.Runnable", assertThrows(
                UnsupportedOperationException.class, () -> ConsentSdkBase.checkInstantiable(Runnable.class)).getMessage());
        assertEquals("Abstract class can't be instantiated! Class name: java.util.AbstractList", assertThrows(
                UnsupportedOperationException.class, () -> ConsentSdkBase.checkInstantiable(AbstractList.class)).getMessage());

        String vm = System.getProperty("java.vm.name");
        assertTrue(ConsentSdkBase.createForClass(String.class) instanceof JvmVariant);
        // With java.vm.name set to "dalvik", createForClass returns DalvikVariant; finally
        // restores the saved name even if the assertion fails.
        System.setProperty("java.vm.name", "dalvik");
        try {
            assertTrue(ConsentSdkBase.createForClass(String.class) instanceof DalvikVariant);
        } finally {
            System.setProperty("java.vm.name", vm);
        }

        List<Object> built = new ArrayList<>();
        // The subclass answers lookups from fixed providers and records what buildAdapter
        // receives.
        ConsentSdkBase base = new ConsentSdkBase() {
            @Override
            public InjectedProvider getProvider(Class cls) {
                return cls == String.class ? () -> "value" : null;
            }

            @Override
            public InjectedProvider getAllProvider(Class cls) {
                return () -> Collections.singleton("value");
            }

            @Override
            public TaskOperation buildAdapter(List list) {
                built.addAll(list);
                return null;
            }
        };
        assertEquals("value", base.get(String.class));
        // get returns null when getProvider has nothing for the class.
        assertNull(base.get(Integer.class));
        assertEquals(Collections.singleton("value"), base.getAll(String.class));
        TaskRequest request = new TaskRequest() { };
        base.createWithOne(request);
        // createWithOne passed buildAdapter a one-element list holding the request.
        assertEquals(Collections.singletonList(request), built);
    }
}

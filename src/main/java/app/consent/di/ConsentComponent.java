/*
 * Wires the consent object graph in the constructor and exposes only the resulting ConsentState
 * through getState. Factories are chained as providers, so each pulls its dependencies only when
 * its own get runs. The providers wrapped in DoubleCheckProvider (storage, settings, state holder,
 * executor config and the final state) yield at most one object per component. The client, config,
 * helper and controller factories build a fresh object on every call.
 */
package app.consent.di;

import android.app.Application;

import app.transition.DelegateHolder;
import app.transition.SwitchProvider;

import defaults.DefaultProviders;
import holders.StateHolderFactory;
import shared.MainThread;
import states.ConsentStateFactory;
import workers.WorkerProviders;

import java.util.Objects;

public final class ConsentComponent extends ConsentSdkBase {
    public final ConsentComponent self = this;
    public final Provider<ConsentState> stateProvider;

    public ConsentComponent(Application application, ConsentInitializer consentInitializer) {
        // The application is the root of the graph; every factory reads it through
        // instanceProvider, so a null is rejected before any wiring.
        Objects.requireNonNull(application, "instance cannot be null");
        InstanceProvider instanceProvider = new InstanceProvider(application);
        Provider storageProvider = new SwitchProvider(instanceProvider, 15);
        // DoubleCheckProvider is final, so a new SwitchProvider never passes this check and
        // storage is always wrapped. Every consumer below therefore shares one storage object.
        if (!(storageProvider instanceof DoubleCheckProvider)) {
            storageProvider = new DoubleCheckProvider(storageProvider);
        }
        Provider settingsProvider = DefaultProviders.CONSENT_SETTINGS;
        if (!(settingsProvider instanceof DoubleCheckProvider)) {
            settingsProvider = new DoubleCheckProvider(settingsProvider);
        }
        Provider stateHolderProvider = new StateHolderFactory(new ConsentInitializer(this, 0), 15);
        if (!(stateHolderProvider instanceof DoubleCheckProvider)) {
            stateHolderProvider = new DoubleCheckProvider(stateHolderProvider);
        }
        Provider consentHelperFactory = new ConsentHelperFactory(instanceProvider, new ContextHolderFactory(instanceProvider), storageProvider);
        Provider delegateHolder = new DelegateHolder(WorkerProviders.EXECUTOR, 24);
        // The executor config is always wrapped as well. The same cached provider goes to both
        // ConfigFactory and the controller factory, so both receive one object.
        Provider executorConfigProvider = delegateHolder;
        if (!(executorConfigProvider instanceof DoubleCheckProvider)) {
            executorConfigProvider = new DoubleCheckProvider(delegateHolder);
        }
        // Storage, the state holder and the executor config reach the controller through the same
        // cached providers used elsewhere, so the controller and its config share those objects.
        Provider controllerProvider = new ConsentControllerFactory(instanceProvider, settingsProvider, MainThread.HANDLER_PROVIDER, WorkerProviders.EXECUTOR, storageProvider, stateHolderProvider, consentHelperFactory, new ConfigFactory(executorConfigProvider, new ClientFactory(instanceProvider, storageProvider, WorkerProviders.EXECUTOR), storageProvider), executorConfigProvider);
        Provider consentStateProvider = new ConsentStateFactory(storageProvider, controllerProvider, stateHolderProvider);
        if (!(consentStateProvider instanceof DoubleCheckProvider)) {
            consentStateProvider = new DoubleCheckProvider(consentStateProvider);
        }
        this.stateProvider = consentStateProvider;
    }

    @Override
    public ConsentState getState() {
        // Casts the raw provider result. The first call builds the whole chain and later calls
        // return the cached state.
        return (ConsentState) this.stateProvider.get();
    }
}

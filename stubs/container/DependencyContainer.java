// Stand-in for a consent-SDK internal (container.DependencyContainer): the lookups ConsentSdkBase overrides and calls; an empty container has no providers, and an empty set of all.
package container;

import inject.InjectedProvider;

import java.util.Set;

public interface DependencyContainer {
    Object get(Class cls);

    Set getAll(Class cls);

    default InjectedProvider getProvider(Class cls) {
        return null;
    }

    default InjectedProvider getAllProvider(Class cls) {
        return java.util.Collections::emptySet;
    }
}

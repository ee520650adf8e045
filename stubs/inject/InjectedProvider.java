// Stand-in for a consent-SDK internal (inject.InjectedProvider): the get() ConsentSdkBase calls.
package inject;

public interface InjectedProvider {
    Object get();
}

// Stand-in for a consent-SDK internal (observers.Listener): a type in ConsentSdkBase signatures only.
package observers;

public interface Listener {
}

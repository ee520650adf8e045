// Stand-in for a consent-SDK internal (events.Callback): a type in ConsentSdkBase signatures only.
package events;

public interface Callback {
}

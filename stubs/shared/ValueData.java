// Stand-in for a consent-SDK internal (shared.ValueData): a type in ConsentSdkBase signatures only.
package shared;

public interface ValueData {
}

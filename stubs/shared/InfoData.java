// Stand-in for a consent-SDK internal (shared.InfoData): a type in ConsentSdkBase signatures only.
package shared;

public interface InfoData {
}

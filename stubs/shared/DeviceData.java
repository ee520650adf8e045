// Stand-in for a consent-SDK internal (shared.DeviceData): a type in ConsentSdkBase signatures only.
package shared;

public interface DeviceData {
}

// Stand-in for a consent-SDK internal (shared.SettingsData): a type in ConsentSdkBase signatures only.
package shared;

public interface SettingsData {
}

// Stand-in for a consent-SDK internal (shared.Profile): a type in ConsentSdkBase signatures only.
package shared;

public interface Profile {
}

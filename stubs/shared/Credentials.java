// Stand-in for a consent-SDK internal (shared.Credentials): a type in ConsentSdkBase signatures only.
package shared;

public interface Credentials {
}

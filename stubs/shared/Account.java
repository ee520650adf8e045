// Stand-in for a consent-SDK internal (shared.Account): a type in ConsentSdkBase signatures only.
package shared;

public interface Account {
}

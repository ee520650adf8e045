// Stand-in for a consent-SDK internal (shared.ItemSource): a type in ConsentSdkBase signatures only.
package shared;

public interface ItemSource {
}

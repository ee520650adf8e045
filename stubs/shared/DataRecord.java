// Stand-in for a consent-SDK internal (shared.DataRecord): a type in ConsentSdkBase signatures only.
package shared;

public interface DataRecord {
}

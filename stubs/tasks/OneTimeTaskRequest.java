// Stand-in for a consent-SDK internal (tasks.OneTimeTaskRequest): a type in ConsentSdkBase signatures only.
package tasks;

public interface OneTimeTaskRequest {
}

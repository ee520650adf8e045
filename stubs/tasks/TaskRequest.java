// Stand-in for a consent-SDK internal (tasks.TaskRequest): a type in ConsentSdkBase signatures only.
package tasks;

public interface TaskRequest {
}

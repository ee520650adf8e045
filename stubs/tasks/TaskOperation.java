// Stand-in for a consent-SDK internal (tasks.TaskOperation): a type in ConsentSdkBase signatures only.
package tasks;

public interface TaskOperation {
}

// Stand-in for a consent-SDK internal (tasks.TaskPolicy): a type in ConsentSdkBase signatures only.
package tasks;

public interface TaskPolicy {
}

// Stand-in for a consent-SDK internal (concurrent.ExecutorProvider): a type argument only.
package concurrent;

public interface ExecutorProvider {
}

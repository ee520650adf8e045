/*
 * Caches the first value its delegate produces, using double-checked locking. The volatile
 * instance field lets later reads skip the lock, while the synchronized block lets only one thread
 * call the delegate. The UNINITIALIZED sentinel marks the empty state, so a null result is cached
 * too.
 */
package app.consent.di;

public final class DoubleCheckProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    // The lock is reentrant, so a delegate caught in a dependency cycle could call
                    // back in and store a value first. Re-reading instance catches that case: the
                    // same object is accepted and a different one throws.
                    Object stored = this.instance;
                    if (stored != UNINITIALIZED && stored != result) {
                        String valueOf = String.valueOf(stored);
                        String valueOf2 = String.valueOf(result);
                        StringBuilder sb = new StringBuilder(((valueOf.length() + 118) + valueOf2.length()));
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(valueOf);
                        sb.append(" & ");
                        sb.append(valueOf2);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = result;
                    // Dropping the delegate lets its dependencies be collected. It is never called
                    // again because instance no longer holds the sentinel.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}

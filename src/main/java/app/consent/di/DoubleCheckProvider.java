package app.consent.di;

/**
 * Caches the first value from its delegate. Later calls skip the lock, because instance is
 * volatile.
 */
public final class DoubleCheckProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> provider) {
        this.delegate = provider;
    }

    @Override
    public T get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    obj = this.delegate.get();
                    // Locks are reentrant, so a delegate that calls back into this provider may
                    // already have stored a value. A different result means a cycle.
                    Object obj3 = this.instance;
                    if (obj3 != UNINITIALIZED && obj3 != obj) {
                        String valueOf = String.valueOf(obj3);
                        String valueOf2 = String.valueOf(obj);
                        StringBuilder sb = new StringBuilder(((valueOf.length() + 118) + valueOf2.length()));
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(valueOf);
                        sb.append(" & ");
                        sb.append(valueOf2);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = obj;
                    // Drops the delegate once the value is cached, since it is never read again.
                    this.delegate = null;
                }
            }
        }
        return (T) obj;
    }
}

package app.consent.di;

/**
 * Returns the same given instance on every call, including null if built with null.
 */
public final class InstanceProvider<T> implements Provider {
    public final T instance;

    public InstanceProvider(T t) {
        this.instance = t;
    }

    @Override
    public T get() {
        return this.instance;
    }
}

/*
 * Returns the object it was constructed with on every get, adapting an existing value such as the
 * application to Provider.
 */
package app.consent.di;

public final class InstanceProvider<T> implements Provider {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return this.instance;
    }
}

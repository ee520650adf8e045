/*
 * Supplies a value on demand. Implementations decide whether each get builds a new object or
 * returns a cached one.
 */
package app.consent.di;

public interface Provider<T> {
    T get();
}

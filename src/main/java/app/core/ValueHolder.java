package app.core;

/**
 * Exposes a single value of type T through getValue.
 */
public interface ValueHolder<T> {
    T getValue();
}

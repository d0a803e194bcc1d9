/*
 * Consumer of the values of the call kit's events: each one is handed to accept.
 */
package app.core;

public interface EventConsumer<T> {
    void accept(T value);
}

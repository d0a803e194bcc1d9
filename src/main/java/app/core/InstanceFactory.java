/*
 * Supplies instances of T; get may fail with the reflection exceptions of creating one.
 */
package app.core;

public interface InstanceFactory<T> {
    T get() throws IllegalAccessException, InstantiationException;
}

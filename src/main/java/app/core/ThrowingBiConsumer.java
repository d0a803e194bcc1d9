/*
 * Two-argument consumer whose accept may throw any checked Exception, unlike
 * java.util.function.BiConsumer.
 */
package app.core;

public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 first, T2 second) throws Exception;
}

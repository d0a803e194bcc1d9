/*
 * Supplies an Observable2 source for values of type T.
 */
package app.core;

public interface Provider2<T> {
    Observable2<T> getSource();
}

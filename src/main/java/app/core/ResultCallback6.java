/*
 * Single-method callback that hands one value of type T to accept.
 */
package app.core;

public interface ResultCallback6<T> {

   void accept(T value);
}

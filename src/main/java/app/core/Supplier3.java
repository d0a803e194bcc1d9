/*
 * Generic supplier whose get takes no arguments and returns a T.
 */
package app.core;

public interface Supplier3<T>
{

    T get();
}

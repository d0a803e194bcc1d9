/*
 * Empty generic class with one type parameter and no members.
 */
package app.core;

public final class GenericHolder<T> {
}

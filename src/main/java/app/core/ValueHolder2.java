/*
 * Marker subtype of CoroutineContinuation that adds no members.
 */
package app.core;

public interface ValueHolder2<T> extends CoroutineContinuation<T> {
}

/*
 * Callback whose single method supplies a FlowableSource of T on demand.
 */
package app.core;

/**
 * A simple callback that can return a {@link FlowableSource}.
 *
 * @param <T> The type of the data being returned.
 */
public interface Provider<T> {
  FlowableSource<T> provide();
}

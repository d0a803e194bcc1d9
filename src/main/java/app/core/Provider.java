/*
 * Callback whose single method supplies an ObservableSource of T on demand.
 */
package app.core;

import io.reactivex.ObservableSource;

/**
 * A simple callback that can return a {@link ObservableSource}.
 *
 * @param <T> The type of the data being returned.
 */
public interface Provider<T> {
  ObservableSource<T> provide();
}

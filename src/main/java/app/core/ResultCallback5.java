package app.core;

import androidx.lifecycle.Observer;

/**
 * Single-method callback that receives one result of type T. It observes LiveData values: each
 * value LiveData dispatches reaches onResult.
 */
public interface ResultCallback5<T> extends Observer<T> {
    void onResult(T result);

    @Override
    default void onChanged(T value) {
        onResult(value);
    }
}

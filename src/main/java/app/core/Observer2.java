/*
 * Observer of an ObservableValue: told each new value, and the current one when it is added.
 */
package app.core;

public interface Observer2<T> {
    void onValueChanged(T value);
}

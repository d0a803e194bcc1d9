/*
 * Abstract base that is at once an Observable2 and an Observer3 of the same element type.
 */
package app.core;

public abstract class AbstractTypedSource<T> extends Observable2<T> implements Observer3<T> {
}

/*
 * Combines ResultType and GenericMarker under one type parameter.
 */
package app.core;

public interface ResultSource<R> extends ResultType<R>, GenericMarker<R> {
}

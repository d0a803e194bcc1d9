/*
 * Reports an asynchronous outcome as either an error message or a typed result.
 */
package app.core;

public interface ResultCallback2<T> {
    void onError(String str);

    void onSuccess(T t);
}

/*
 * Callback contract for a task that reports progress, a result with a status code, completion or
 * an error.
 */
package app.core;

public interface ResultCallback12<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onResult(int statusCode, Object response);

    void onProgress(float progress);
}

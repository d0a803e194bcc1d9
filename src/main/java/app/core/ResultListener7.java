/*
 * Callback that receives a single MatrixRectCallback result.
 */
package app.core;

public interface ResultListener7 {
    void onResult(MatrixRectCallback result);
}

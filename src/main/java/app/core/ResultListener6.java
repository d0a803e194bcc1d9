/*
 * Callback interface that hands its implementer a single ResultPoint.
 */
package app.core;

public interface ResultListener6 {
    void onResult(ResultPoint resultPoint);
}

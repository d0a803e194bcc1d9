/*
 * Callback interface that hands its implementer a single ResultPoint.
 */
package app.core;

import com.google.zxing.ResultPoint;

public interface ResultListener6 {
    void onResult(ResultPoint resultPoint);
}

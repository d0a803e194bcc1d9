/*
 * Immutable integer range with a default value and a sparse value map. The constructor requires 0
 * ≤ min ≤ max, so (0, 0) passes while (-1, 5) and (5, 3) fail; the default is not checked against
 * the range.
 */
package app.core;

import android.util.SparseIntArray;

public final class ScaleRange {
   public final int defaultValue;
   public final int maxValue;
   public final int minValue;
   public final SparseIntArray valueMap;

   public ScaleRange(int minValue, int maxValue, SparseIntArray valueMap, int defaultValue) {
      Preconditions2.checkArgument(minValue >= 0 && maxValue >= minValue);
      this.minValue = minValue;
      this.maxValue = maxValue;
      // The map is stored by reference, so later changes by the caller are visible here.
      this.valueMap = valueMap;
      this.defaultValue = defaultValue;
   }
}

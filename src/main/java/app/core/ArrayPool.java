/*
 * Shared singleton holding two lists of double arrays, with a running total size, a fixed 4096
 * limit and a comparator that orders arrays by length.
 */
package app.core;

import java.util.ArrayList;
import java.util.Comparator;

public final class ArrayPool {
    public static final ArrayPool instance = new ArrayPool();
    public static final Comparator LENGTH_COMPARATOR = new Comparator() {
        @Override
        public final int compare(Object left, Object right) {
            double[] first = (double[]) left;
            double[] second = (double[]) right;
            // Subtracting lengths gives shorter arrays first. Array lengths are non-negative, so
            // the difference cannot overflow.
            return first.length - second.length;
        }
    };
    public final ArrayList sortedArrays = new ArrayList(32);
    public final ArrayList arrays = new ArrayList(32);

    public final int sizeLimit = 4096;
    public int totalSize = 0;
}

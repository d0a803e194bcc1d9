/*
 * Static factory that hands creation of a set of int arrays to MainExecutor.newIntArraySet.
 */
package app.core;

import java.util.Set;

public final class IntArraySets {
    public static Set<int[]> createIntArraySet() {
        return MainExecutor.newIntArraySet();
    }
}

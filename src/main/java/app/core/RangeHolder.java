/*
 * Copies the fpsRange of the FpsRangeHolder found by class in a DatabaseHolder; range is null when
 * no such entry exists.
 */
package app.core;

import android.util.Range;

public final class RangeHolder {
    public final Range<Integer> range;

    public RangeHolder(DatabaseHolder databaseHolder) {
        FpsRangeHolder fpsRangeHolder =(FpsRangeHolder) databaseHolder.get(FpsRangeHolder.class);
        if (fpsRangeHolder == null) {
            this.range = null;
        } else {
            this.range = fpsRangeHolder.fpsRange;
        }
    }
}

/*
 * Picks the camera's auto-exposure frame-rate range whose upper bound is 30 and whose lower bound
 * is smallest, keeping it in fpsRange, or null when no range qualifies.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

public final class FpsRangeHolder implements MarkerBase {

    public final Range<Integer> fpsRange;


    public FpsRangeHolder(CameraCharacteristicsReader cameraCharacteristicsReader) {

        Range<Integer>[] ranges = (Range<Integer>[]) cameraCharacteristicsReader.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

        Range<Integer> selectRange = null;
        if (ranges != null && ranges.length != 0) {
            Range[] range = ranges;
            int len = ranges.length;

            for(int i = 0; i < len; ++i) {
                Range<Integer> s = range[i];
                int upper = (Integer)s.getUpper();
                int lower = (Integer)s.getLower();
                // A bound of 1000 or more is divided by 1000, so 30000 becomes 30. Each bound is
                // scaled on its own.
                if ((Integer)s.getUpper() >= 1000) {
                    upper = (Integer)s.getUpper() / 1000;
                }

                if ((Integer)s.getLower() >= 1000) {
                    lower = (Integer)s.getLower() / 1000;
                }

                s = new Range<>(lower, upper);
                // For example, [15000,30000], [30,30] and [7,30] normalize to [15,30], [30,30] and
                // [7,30]. [7,30] wins because it has the lowest lower bound among the ranges
                // ending at 30.
                if ((Integer)s.getUpper() == 30 && (selectRange == null || (Integer)s.getLower() < (Integer)selectRange.getLower())) {
                    selectRange = s;
                }
            }
        }

        this.fpsRange = selectRange;
    }

}

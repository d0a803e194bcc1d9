/*
 * Orders camera sizes by their ScaleCalculator score against a fixed target size, highest score
 * first.
 */
package app.core;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {


    public final ScaleCalculator scorer;
    public final CameraSize target;


    public DistanceComparator(ScaleCalculator scaleCalculator, CameraSize cameraSize) {
        this.scorer = scaleCalculator;
        this.target = cameraSize;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        CameraSize size1 = (CameraSize) obj;
        CameraSize size2 = (CameraSize) obj2;
        ScaleCalculator scaleCalculator = this.scorer;
        CameraSize cameraSize = this.target;
        float score1 = scaleCalculator.score(size1, cameraSize);
        // The arguments are swapped to sort in descending order. If size1 scores 0.9 and size2
        // scores 0.5, compare returns a negative value and size1 sorts first.
        return Float.compare(scaleCalculator.score(size2, cameraSize), score1);
    }
}

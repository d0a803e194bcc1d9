/*
 * Picks camera preview and picture sizes for the capture screens: among the camera's sizes (width
 * is the long side) the smallest one at least minWidth wide whose long/short ratio is within 0.05
 * of the screen's; without such a size, the size with the closest ratio (the larger one when
 * two are equally close).
 */
package app.core;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CameraSizeUtils {
    private static final float RATIO_TOLERANCE = 0.05f;
    private static final CameraSizeUtils INSTANCE = new CameraSizeUtils();

    private CameraSizeUtils() {
    }

    public static CameraSizeUtils getInstance() {
        return INSTANCE;
    }

    public Camera.Size getBestPreviewSize(List<Camera.Size> sizes, int minWidth, float screenRate) {
        return pick(sizes, minWidth, screenRate);
    }

    public Camera.Size getBestPictureSize(List<Camera.Size> sizes, int minWidth, float screenRate) {
        return pick(sizes, minWidth, screenRate);
    }

    private static Camera.Size pick(List<Camera.Size> sizes, int minWidth, float screenRate) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        List<Camera.Size> sorted = new ArrayList<>(sizes);
        Collections.sort(sorted, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                return Integer.compare(a.width, b.width);
            }
        });
        for (Camera.Size size : sorted) {
            if (size.width >= minWidth && Math.abs(ratio(size) - screenRate) <= RATIO_TOLERANCE) {
                return size;
            }
        }
        Camera.Size best = sorted.get(sorted.size() - 1);
        float bestDiff = Math.abs(ratio(best) - screenRate);
        for (int i = sorted.size() - 1; i >= 0; i--) {
            Camera.Size size = sorted.get(i);
            float diff = Math.abs(ratio(size) - screenRate);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private static float ratio(Camera.Size size) {
        return size.height == 0 ? 0 : (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
    }
}

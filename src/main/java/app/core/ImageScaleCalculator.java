/*
 * Scores how well a camera preview size fits an output size, and always crops to the full output
 * size. Identical sizes score 1, and the score shrinks as area or aspect ratio differ. A
 * non-positive preview dimension scores 0.
 */
package app.core;

import android.graphics.Rect;

public final class ImageScaleCalculator extends ScaleCalculator {
    @Override
    public final float computeScale(CameraSize previewSize, CameraSize outputSize) {
        int previewWidth = previewSize.width;
        int previewHeight = previewSize.height;
        if (previewWidth <= 0 || previewHeight <= 0) {
            return 0.0f;
        }
        int width = outputSize.width;
        int height = outputSize.height;
        float widthRatio = (((float) previewWidth) * 1.0f) / ((float) width);
        float heightRatio = (((float) previewHeight) * 1.0f) / ((float) height);
        float maxSquarePrescaled;
        // Ratios below 1 are inverted, so a preview larger or smaller by the same factor scores
        // the same. For 1280x720 against 640x480, the ratios are 2 and 1.5, giving a size term of
        // 1/3.
        if (widthRatio < 1.0f) {
            widthRatio = 1.0f / widthRatio;
        }
        if (heightRatio < 1.0f) {
            heightRatio = 1.0f / heightRatio;
        }
        maxSquarePrescaled = 1.0f / widthRatio / heightRatio;
        float previewAspectRatio = ((((float) previewWidth) * 1.0f) / ((float) previewHeight)) / ((((float) width) * 1.0f) / ((float) height));
        if (previewAspectRatio < 1.0f) {
            previewAspectRatio = 1.0f / previewAspectRatio;
        }
        // Aspect mismatch is divided in three times, weighting shape over size. In the example,
        // the aspect term is 1.778/1.333 = 1.333, cubed about 2.37, so the score is about 0.141.
        return 1.0f / previewAspectRatio / previewAspectRatio / previewAspectRatio * maxSquarePrescaled;
    }

    @Override
    public final Rect computeRect(CameraSize previewSize, CameraSize outputSize) {
        return new Rect(0, 0, outputSize.width, outputSize.height);
    }
}

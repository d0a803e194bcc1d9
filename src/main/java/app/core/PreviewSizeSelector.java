/*
 * Scores camera preview sizes against a wanted size and computes the frame rectangle, both based
 * on the size that scaleCrop returns.
 */
package app.core;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

import android.graphics.Rect;
import android.util.Log;

public final class PreviewSizeSelector extends PreviewScalingStrategy {
    @Override // com.journeyapps.barcodescanner.camera.PreviewScalingStrategy
    public final float getScore(Size cameraSize, Size wantedSize) {
        if (cameraSize.width <= 0 || cameraSize.height <= 0) {
            return 0.0f;
        }
        Size scaledSize = cameraSize.scaleCrop(wantedSize);
        // scale is the scale factor, and any value above 1 is penalised as (1/scale)^1.1, so scale = 2 gives
        // about 0.47. areaRatio is the scaled area divided by the wanted area, and the score is scale divided
        // by areaRatio cubed.
        float scale = (scaledSize.width * 1.0f) / cameraSize.width;
        if (scale > 1.0f) {
            scale = (float) Math.pow(1.0f / scale, 1.1d);
        }
        float areaRatio = ((scaledSize.height * 1.0f) / wantedSize.height) * ((scaledSize.width * 1.0f) / wantedSize.width);
        return 1.0f / areaRatio / areaRatio / areaRatio * scale;
    }

    @Override // com.journeyapps.barcodescanner.camera.PreviewScalingStrategy
    public final Rect scalePreview(Size cameraSize, Size wantedSize) {
        Size scaledSize = cameraSize.scaleCrop(wantedSize);
        Log.i("qi5", "Preview: " + cameraSize + "; Scaled: " + scaledSize + "; Want: " + wantedSize);
        // The offsets centre the wanted frame inside the scaled preview. For example, a scaled
        // width of 1200 and a wanted width of 1000 give an offset of 100 and a rect running from
        // -100 to 1100.
        int offsetX = (scaledSize.width - wantedSize.width) / 2;
        int offsetY = (scaledSize.height - wantedSize.height) / 2;
        return new Rect(-offsetX, -offsetY, scaledSize.width - offsetX, scaledSize.height - offsetY);
    }
}

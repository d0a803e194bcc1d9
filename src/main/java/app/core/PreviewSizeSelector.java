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
    public final float getScore(Size cameraSize, Size cameraSize2) {
        if (cameraSize.width <= 0 || cameraSize.height <= 0) {
            return 0.0f;
        }
        Size scaledSize = cameraSize.scaleCrop(cameraSize2);
        // f is the scale factor, and any value above 1 is penalised as (1/f)^1.1, so f = 2 gives
        // about 0.47. f2 is the scaled area divided by the wanted area, and the score is f divided
        // by f2 cubed.
        float f = (scaledSize.width * 1.0f) / cameraSize.width;
        if (f > 1.0f) {
            f = (float) Math.pow(1.0f / f, 1.1d);
        }
        float f2 = ((scaledSize.height * 1.0f) / cameraSize2.height) * ((scaledSize.width * 1.0f) / cameraSize2.width);
        return 1.0f / f2 / f2 / f2 * f;
    }

    @Override // com.journeyapps.barcodescanner.camera.PreviewScalingStrategy
    public final Rect scalePreview(Size cameraSize, Size cameraSize2) {
        Size scaledSize = cameraSize.scaleCrop(cameraSize2);
        Log.i("qi5", "Preview: " + cameraSize + "; Scaled: " + scaledSize + "; Want: " + cameraSize2);
        // The offsets centre the wanted frame inside the scaled preview. For example, a scaled
        // width of 1200 and a wanted width of 1000 give an offset of 100 and a rect running from
        // -100 to 1100.
        int offsetX = (scaledSize.width - cameraSize2.width) / 2;
        int offsetY = (scaledSize.height - cameraSize2.height) / 2;
        return new Rect(-offsetX, -offsetY, scaledSize.width - offsetX, scaledSize.height - offsetY);
    }
}

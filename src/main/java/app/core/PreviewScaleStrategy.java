/*
 * Scores how well a camera preview size fits a surface. It also works out the rectangle that
 * centres the scaled preview on that surface, cutting any overflow equally from each side.
 */
package app.core;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

import android.graphics.Rect;
import android.util.Log;

public final class PreviewScaleStrategy extends PreviewScalingStrategy {
   @Override
   public float getScore(Size previewSize, Size surfaceSize) {
      if (previewSize.width > 0 && previewSize.height > 0) {
         Size scaledSize = previewSize.scaleCrop(surfaceSize);
         float scaledWidth = scaledSize.width * 1.0F;
         float scaleX = scaledWidth / previewSize.width;
         // upscaling is penalized
         float scaleScore = scaleX > 1.0F ? (float) Math.pow(1.0F / scaleX, 1.1) : scaleX;
         float cropX = scaledWidth / surfaceSize.width;
         float cropSum = scaledSize.height * 1.0F / surfaceSize.height + cropX;
         // If the scaled size equals the surface, cropSum is 2, so the score is scaleScore / 4;
         // any mismatch changes cropSum and the score with it.
         return 1.0F / cropSum / cropSum * scaleScore;
      }
      return 0.0F;
   }

   @Override
   public Rect scalePreview(Size previewSize, Size surfaceSize) {
      Size scaledPreviewSize = previewSize.scaleCrop(surfaceSize);
      Log.i("di5", "Preview: " + previewSize + "; Scaled: " + scaledPreviewSize + "; Want: " + surfaceSize);
      // A scaled width of 1400 on a 1280 surface gives dx = 60, so the rect runs from -60 to 1340.
      int dx = (scaledPreviewSize.width - surfaceSize.width) / 2;
      int dy = (scaledPreviewSize.height - surfaceSize.height) / 2;
      return new Rect(-dx, -dy, scaledPreviewSize.width - dx, scaledPreviewSize.height - dy);
   }
}

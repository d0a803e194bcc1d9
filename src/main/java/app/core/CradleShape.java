/*
 * Traces one edge of a shape from 0 to length and cuts a rounded cradle into it around center plus
 * horizontalOffset. The cradle is two small corner arcs joined either by one circular arc or by
 * two arcs with a straight segment between them, all scaled by interpolation.
 */
package app.core;

public final class CradleShape extends EdgeShape implements Cloneable {
   public float cornerRadius = 0.0F;
   public float horizontalOffset = 0.0F;
   public float cradleVerticalOffset = 0.0F;
   public float cradleWidth = 0.0F;
   public float edgeWidth;
   public float edgeDepth;

   @Override
   public final void getEdgePath(float length, float center, float interpolation, PathBuilder shapePath) {
      // With no edge width, or when the offset cradle would reach past its own radius, the edge
      // stays a straight line.
      if (this.edgeWidth == 0.0F) {
         shapePath.lineTo(length, 0.0F);
      } else {
         // Works out to edgeDepth plus half of edgeWidth; for example, edgeWidth 56 and edgeDepth
         // 8 give 36.
         float cradleRadius = (this.edgeDepth * 2.0F + this.edgeWidth) / 2.0F;
         float quarterEllipseWidth = interpolation * this.cornerRadius;
         float edgeCenter = center + this.horizontalOffset;
         float verticalOffset = Helpers.mix(1.0F, interpolation, cradleRadius, this.cradleVerticalOffset * interpolation);
         if (verticalOffset / cradleRadius >= 1.0F) {
            shapePath.lineTo(length, 0.0F);
         } else {
            float scaledCradleWidth = this.cradleWidth * interpolation;
            // an unset cradle width, or one matching half the edge width, is cut as a single arc
            boolean roundCradle;
            if (this.cradleWidth != -1.0F && !(Math.abs(this.cradleWidth * 2.0F - this.edgeWidth) < 0.1F)) {
               roundCradle = false;
            } else {
               roundCradle = true;
            }

            float arcOffset;
            if (!roundCradle) {
               // The split cradle turns each arc 1.75 degrees further and ignores the vertical
               // offset.
               arcOffset = 1.75F;
               verticalOffset = 0.0F;
            } else {
               arcOffset = 0.0F;
            }

            float cradleTranslationY = cradleRadius + quarterEllipseWidth;
            float cradleTranslationX = verticalOffset + quarterEllipseWidth;
            // Horizontal distance from the cradle center to each corner arc's center. With radius
            // 36, cornerRadius 8, interpolation 1 and no offset: sqrt(44*44 - 8*8) ≈ 43.3,
            // cornerSweep ≈ 79.5 degrees and cutoutOffset ≈ 10.5. The round cradle arc then starts
            // at 169.5 degrees and sweeps -159 degrees.
            float verticalInset = (float)Math.sqrt(cradleTranslationY * cradleTranslationY - cradleTranslationX * cradleTranslationX);
            float leftCenterX = edgeCenter - verticalInset;
            float rightCenterX = edgeCenter + verticalInset;
            float cornerSweep = (float)Math.toDegrees(Math.atan(verticalInset / cradleTranslationX));
            float cutoutOffset = 90.0F - cornerSweep + arcOffset;
            shapePath.lineTo(leftCenterX, 0.0F);
            float cornerHeight = quarterEllipseWidth * 2.0F;
            shapePath.addArc(leftCenterX - quarterEllipseWidth, 0.0F, leftCenterX + quarterEllipseWidth, cornerHeight, 270.0F, cornerSweep);
            if (roundCradle) {
               shapePath.addArc(edgeCenter - cradleRadius, -cradleRadius - verticalOffset, edgeCenter + cradleRadius, cradleRadius - verticalOffset, 180.0F - cutoutOffset, cutoutOffset * 2.0F - 180.0F);
            } else {
               float edgeDepth = this.edgeDepth;
               float edgeSaggedLength = scaledCradleWidth * 2.0F;
               float left = edgeCenter - cradleRadius;
               shapePath.addArc(left, -(scaledCradleWidth + edgeDepth), edgeDepth + edgeSaggedLength + left, edgeDepth + scaledCradleWidth, 180.0F - cutoutOffset, (cutoutOffset * 2.0F - 180.0F) / 2.0F);
               float right = edgeCenter + cradleRadius;
               shapePath.lineTo(right - (this.edgeDepth / 2.0F + scaledCradleWidth), this.edgeDepth + scaledCradleWidth);
               float sagDepth = this.edgeDepth;
               shapePath.addArc(right - (edgeSaggedLength + sagDepth), -(scaledCradleWidth + sagDepth), right, sagDepth + scaledCradleWidth, 90.0F, cutoutOffset + -90.0F);
            }

            shapePath.addArc(rightCenterX - quarterEllipseWidth, 0.0F, rightCenterX + quarterEllipseWidth, cornerHeight, 270.0F - cornerSweep, cornerSweep);
            shapePath.lineTo(length, 0.0F);
         }
      }
   }

   /**
    * Zero is accepted; only a negative offset is rejected with IllegalArgumentException.
    */
   public final void setCradleVerticalOffset(float cradleVerticalOffset) {
      if (cradleVerticalOffset < 0.0F) {
         throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
      } else {
         this.cradleVerticalOffset = cradleVerticalOffset;
      }
   }
}

/*
 * Draws a stroked rounded-rectangle border whose colour is a vertical six-stop gradient derived
 * from the state colour picked out of borderColors. The shader is rebuilt in draw only while
 * gradientDirty is set, and bounds changes and state colour changes set it. Stroking, padding and
 * the quick outline apply only when shape.isRoundRect holds for the current bounds. Other shapes
 * get their outline from shapeAppearance.calculatePath and no stroke.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class BorderDrawable extends Drawable {

   public ShapeAppearanceModel shape;

   public final Paint paint;

   /**
    * Feeds the gradient edge stops, opacity and padding; the stroke inset in draw reads the
    * paint's own stroke width instead.
    */
   public float borderWidth;

   public final ShapeCornerPathBuilder shapeAppearance = ShapeCornerPathBuilder.InstanceHolder.INSTANCE;

   /**
    * path, boundsRect, boundsF and shapeBounds are reused scratch objects, so draw and getOutline
    * allocate none per call.
    */
   public final Path path = new Path();
   public final Rect boundsRect = new Rect();
   public final RectF boundsF = new RectF();
   public final RectF shapeBounds = new RectF();
   public final BorderDrawable.BorderConstantState constantState = new BorderDrawable.BorderConstantState();

   public android.content.res.ColorStateList borderColors;
   public int currentColor;

   public boolean gradientDirty = true;

   /**
    * Assigning these colours does not set gradientDirty, so the shader reflects them only after
    * the next bounds or state colour change.
    */
   public int secondaryColor;
   public int startColor;
   public int middleColor;
   public int endColor;

   public BorderDrawable(ShapeAppearanceModel shape) {
      this.shape = shape;
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.STROKE);
   }

   @Override
   public boolean isStateful() {
      return borderColors != null && borderColors.isStateful() || super.isStateful();
   }

   @Override
   public boolean onStateChange(int[] state) {
      int newColor;
      if (borderColors != null) {
         // An unmatched state falls back to currentColor, so it leaves the gradient alone.
         newColor = borderColors.getColorForState(state, currentColor);
         if (newColor != currentColor) {
            gradientDirty = true;
            currentColor = newColor;
         }
      }
      if (gradientDirty) invalidateSelf();
      // Returns true whenever a rebuild is pending, including one left by an earlier bounds
      // change.
      return gradientDirty;
   }

   @Override
   public void setAlpha(int alpha) {
      paint.setAlpha(alpha);
      invalidateSelf();
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      paint.setColorFilter(colorFilter);
      invalidateSelf();
   }

   @Override
   public void onBoundsChange(Rect bounds) {
      gradientDirty = true;
   }

   @Override
   public void draw(Canvas canvas) {
      if (gradientDirty) {
         copyBounds(boundsRect);
         // Fraction of the height taken by the border; the bounds need a non-zero height for it to
         // be finite. For example, borderWidth 4 on bounds 100 px tall gives 0.04, so the stops
         // fall at 0, 0.04, 0.5, 0.5, 0.96 and 1.
         float borderRatio = boundsRect.height() > 0 ? borderWidth / (float) boundsRect.height() : 0f;

         // @formatter:off
         int[] colors = new int[] {
               ColorUtils.compositeColors(startColor, currentColor),
               ColorUtils.compositeColors(middleColor, currentColor),
               ColorUtils.compositeColors(ColorUtils.withAlpha(middleColor, 0), currentColor),
               ColorUtils.compositeColors(ColorUtils.withAlpha(secondaryColor, 0), currentColor),
               ColorUtils.compositeColors(secondaryColor, currentColor),
               ColorUtils.compositeColors(endColor, currentColor)
         };
         // The two stops at 0.5 make a hard switch at mid-height from the alpha-zero middleColor
         // variant to the alpha-zero secondaryColor variant.
         float[] positions = new float[] {
               0,
               borderRatio,
               0.5f,
               0.5f,
               1f - borderRatio,
               1f
         };
         // @formatter:on

         LinearGradient shader = new LinearGradient(0, boundsRect.top, 0, boundsRect.bottom, colors, positions,
               Shader.TileMode.CLAMP);

         paint.setShader(shader);

         gradientDirty = false;
      }

      // A stroke is centred on its geometry, so insetting by half its width keeps it inside the
      // bounds; a 4 px stroke is inset 2 px per side.
      float strokeInsetLength = paint.getStrokeWidth() / 2.0f;

      copyBounds(boundsRect);
      boundsF.set(boundsRect);
      ShapeAppearanceModel shape = this.shape;
      SizeCalculator cornerSize = shape.topLeftCornerSize;
      shapeBounds.set(getBounds());
      // Only the top-left corner size sets the radius, and it is capped at half the width.
      float radius = Math.min(cornerSize.getCornerSize(shapeBounds), boundsF.width() / 2.0f);

      shapeBounds.set(getBounds());
      if (shape.isRoundRect(shapeBounds)) {
         boundsF.inset(strokeInsetLength, strokeInsetLength);
         canvas.drawRoundRect(boundsF, radius, radius, paint);
      }
   }

   @TargetApi(21)
   @Override
   public void getOutline(Outline outline) {
      ShapeAppearanceModel shape = this.shape;
      shapeBounds.set(getBounds());
      if (shape.isRoundRect(shapeBounds)) {
         SizeCalculator cornerSize = shape.topLeftCornerSize;
         shapeBounds.set(getBounds());
         // Unlike in draw, this radius is not capped at half the width.
         float radius = cornerSize.getCornerSize(shapeBounds);
         outline.setRoundRect(getBounds(), radius);
         return;
      }

      copyBounds(boundsRect);
      boundsF.set(boundsRect);

      this.shapeAppearance.calculatePath(shape, 1.0f, boundsF, null, path);

      DrawableUtils.setOutlinePath(outline, path);
   }

   @Override
   public int getOpacity() {
      return this.borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
   }

   @Override
   public boolean getPadding(Rect padding) {
      ShapeAppearanceModel shape = this.shape;
      shapeBounds.set(getBounds());
      if (shape.isRoundRect(shapeBounds)) {
         // The border width is rounded, so 2.6 gives 3 on every side. For other shapes padding is
         // left untouched, but true is still returned.
         int borderSize = Math.round(this.borderWidth);
         padding.set(borderSize, borderSize, borderSize, borderSize);
      }
      return true;
   }

   @Override
   public ConstantState getConstantState() {
      return constantState;
   }

   public final class BorderConstantState extends ConstantState {

      @Override
      public Drawable newDrawable() {
         // Returns a new instance carrying this drawable's shape, paint settings and colours;
         // bounds are not shared.
         BorderDrawable copy = new BorderDrawable(shape);
         copy.paint.set(paint);
         copy.borderWidth = borderWidth;
         copy.borderColors = borderColors;
         copy.currentColor = currentColor;
         copy.secondaryColor = secondaryColor;
         copy.startColor = startColor;
         copy.middleColor = middleColor;
         copy.endColor = endColor;
         return copy;
      }

      @Override
      public int getChangingConfigurations() {
         return 0;
      }
   }
}

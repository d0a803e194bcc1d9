/*
 * Draws a filled rounded rectangle or circle, with an optional stroked border, through two cached
 * paths. The listener callbacks set its geometry: onSamples sets the corner radii, onVolumeChanged
 * sets border width and colour, onLevelChanged sets the border inset, and setMuted switches circle
 * mode. Any change that moves geometry calls rebuildPaths before invalidateSelf. rebuildPaths also
 * runs on every bounds change, so draw only replays the paths.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

public final class RoundedCornerDrawable extends Drawable implements AudioLevelListener {
    /**
     * Eight values, an x and y radius for each corner, in the layout Path.addRoundRect expects.
     */
    public final float[] radii = new float[8];
    public final float[] innerRadii = new float[8];
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int fillColor = 0;
    public boolean circle = false;
    public float borderWidth = 0;
    public float borderInset = 0;
    public int borderColor = Color.TRANSPARENT;
    public final Path fillPath = new Path();
    public final Path borderPath = new Path();
    public final RectF boundsF = new RectF();
    public int alpha = 0xFF;
    public void rebuildPaths() {
        fillPath.reset();
        borderPath.reset();
        boundsF.set(getBounds());
        // The border outline is inset by half the stroke width so the whole stroke lies inside the
        // bounds. With a width of 4, the outline sits 2 px in.
        float offset = borderWidth / 2f;
        boundsF.inset(offset, offset);
        if (circle) {
            float radius = Math.min(boundsF.width(), boundsF.height()) / 2.0f;
            borderPath.addCircle(
                    boundsF.centerX(),
                    boundsF.centerY(),
                    radius,
                    Path.Direction.CW);
        } else {
            for (int i = 0; i < innerRadii.length; ++i) {
                // Shifts each radius by the same amounts as the outline, which keeps the border
                // arc concentric with the fill. Radius 10, inset 0 and width 4 give 8.
                innerRadii[i] = radii[i] + borderInset - (borderWidth / 2f);
            }
            borderPath.addRoundRect(
                    boundsF,
                    innerRadii,
                    Path.Direction.CW);
        }
        // Undoes the half-width inset before applying borderInset for the fill, and the final
        // inset below restores boundsF to the bounds.
        boundsF.inset(-offset, -offset);
        float inset = borderInset;
        boundsF.inset(inset, inset);
        if (circle) {
            float radius = Math.min(boundsF.width(), boundsF.height()) / 2f;
            fillPath.addCircle(
                    boundsF.centerX(),
                    boundsF.centerY(),
                    radius,
                    Path.Direction.CW);
        } else {
            fillPath.addRoundRect(boundsF, radii, Path.Direction.CW);
        }
        boundsF.inset(-inset, -inset);
    }
    public RoundedCornerDrawable(int color) {
        // fillColor starts at 0, so a colour of 0 is already in place and is not reassigned.
        if (fillColor != color) {
            fillColor = color;
            invalidateSelf();
        }
    }
    @Override
    public void draw(Canvas canvas) {
        // The fill is drawn first and the border stroked over it with the same Paint, so the
        // border is always on top.
        int fillAlpha = DrawableUtil.applyAlpha(fillColor, alpha);
        fillPaint.setColor(fillAlpha);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setFilterBitmap(false);
        canvas.drawPath(fillPath, fillPaint);
        if (borderWidth != 0) {
            int strokeAlpha = DrawableUtil.applyAlpha(borderColor, alpha);
            fillPaint.setColor(strokeAlpha);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(borderPath, fillPaint);
        }
    }
    @Override
    public void setAlpha(int alpha) {
        if (alpha != this.alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }
    @Override
    public int getAlpha() {
        return alpha;
    }
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }
    @Override
    public int getOpacity() {
        int fillAlpha = DrawableUtil.applyAlpha(fillColor, alpha);
        // Reads the top byte of the combined colour: 0 is transparent, 255 opaque, anything else
        // translucent.
        int fillOpacity = fillAlpha >>> 24;
        if (fillOpacity == 0) {
            return PixelFormat.TRANSPARENT;
        } else if (fillOpacity == 255) {
            return PixelFormat.OPAQUE;
        }
        return PixelFormat.TRANSLUCENT;
    }
    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        rebuildPaths();
    }
    @Override
    public void onStart() {
    }
    @Override
    public void onSamples(float[] values) {
        // null resets to square corners; otherwise exactly eight values are required before they
        // are copied.
        if (values == null) {
            Arrays.fill(radii, 0);
        } else {
            Preconditions2.checkArgument("radii should have exactly 8 values", values.length == 8);
            System.arraycopy(values, 0, radii, 0, 8);
        }
        rebuildPaths();
        invalidateSelf();
    }
    @Override
    public void onVolumeChanged(float width, int color) {
        // A colour change only needs a redraw, while a width change also moves the border path.
        if (borderColor != color) {
            borderColor = color;
            invalidateSelf();
        }
        if (borderWidth != width) {
            borderWidth = width;
            rebuildPaths();
            invalidateSelf();
        }
    }
    @Override
    public void onLevelChanged(float inset) {
        if (borderInset != inset) {
            borderInset = inset;
            rebuildPaths();
            invalidateSelf();
        }
    }
    @Override
    public void onStop() {
    }
    @Override
    public void onReset() {
    }
    @Override
    public void setMuted(boolean isMuted) {
        circle = isMuted;
        rebuildPaths();
        invalidateSelf();
    }
}

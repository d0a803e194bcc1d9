/*
 * Draws a horizontal progress track on a canvas from a LinearProgressIndicatorSpec. drawBackground
 * must run first for each frame: it sets the canvas origin, mirroring and clip, and stores the
 * width, stroke width, corner radius, round-cap flag and drawFraction that the other draw methods
 * read. drawSegment turns start and end fractions into pixel positions across the width and trims
 * end gaps, then draws a stroked line and adds rounded end pieces as needed. drawRoundedRect fills
 * the rounded rectangles used for stop markers, short segments and corners.
 */
package app.core;

import androidx.core.math.MathUtils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearIndicatorDrawable extends IndicatorRenderer<LinearProgressIndicatorSpec> {
    public float canvasWidth;
    public float drawFraction;
    public float maxCornerRadius;
    public boolean roundCap;
    public float strokeWidth;

    public LinearIndicatorDrawable(ProgressIndicatorSpec progressIndicatorSpec) {
        super(progressIndicatorSpec);
    }

    @Override
    public final void drawBackground(Canvas canvas, Rect bounds, float fraction, boolean hide, boolean isShowing) {
        this.canvasWidth = bounds.width();
        float trackThickness = ((LinearProgressIndicatorSpec) style).a;
        // Moves the origin to the horizontal center of bounds, and below the vertical center by
        // half the spare height. With a height of 20 and style.a of 4, the center lands at top+18,
        // so the band spans top+16 to top+20.
        canvas.translate(bounds.left + (bounds.width() / 2.0f), bounds.top + (bounds.height() / 2.0f) + Math.max(0.0f, (bounds.height() - trackThickness) / 2.0f));
        if (style.j) {
            // When style.j is set, x is mirrored, so fraction 0 is drawn at the right edge.
            canvas.scale(-1.0f, 1.0f);
        }
        // Everything drawn afterward is clipped to a band as wide as bounds and style.a high,
        // centered on the new origin.
        canvas.clipRect((-this.canvasWidth) / 2.0f, (-trackThickness) / 2.0f, this.canvasWidth / 2.0f, trackThickness / 2.0f);
        // Integer division is used here, so with a of 5 and b of 2, 5/2 gives 2 and roundCap is
        // true.
        this.roundCap = ((LinearProgressIndicatorSpec) style).a / 2 == ((LinearProgressIndicatorSpec) style).b;
        this.strokeWidth = ((LinearProgressIndicatorSpec) style).a * fraction;
        // The radius never exceeds half of style.a and shrinks with fraction. With a of 8, b of 10
        // and fraction 0.5, it is min(4, 10) * 0.5 = 2.
        this.maxCornerRadius = Math.min(((LinearProgressIndicatorSpec) style).a / 2, ((LinearProgressIndicatorSpec) style).b) * fraction;
        if (hide || isShowing) {
            if ((hide && ((LinearProgressIndicatorSpec) style).e == 2) || (isShowing && ((LinearProgressIndicatorSpec) style).f == 1)) {
                canvas.scale(1.0f, -1.0f);
            }
            if (hide || (isShowing && ((LinearProgressIndicatorSpec) style).f != 3)) {
                // While hiding or showing, the band shifts by (1 - fraction) * a / 2. With a of 8
                // and fraction 0.25 that is 3 px, which keeps the thinner stroke against one edge
                // of the clip.
                canvas.translate(0.0f, (1.0f - fraction) * ((LinearProgressIndicatorSpec) style).a / 2.0f);
            }
        }
        if (isShowing && ((LinearProgressIndicatorSpec) style).f == 3) {
            // Only in this case does drawSegment squeeze its fractions into the last drawFraction
            // of the width. In every other case the full width is used.
            this.drawFraction = fraction;
        } else {
            this.drawFraction = 1.0f;
        }
    }

    @Override
    public final void drawUnselectedItem(Canvas canvas, Paint paint, int baseAlphaFactor, int unselectedColor) {
        int color = ErrorHandler.applyAlpha(baseAlphaFactor, unselectedColor);
        // Nothing is drawn when style.k is zero or negative, or when the color after applyAlpha is
        // 0.
        if (((LinearProgressIndicatorSpec) style).k <= 0 || color == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        int stopSize = ((LinearProgressIndicatorSpec) style).k;
        // Draws a k-by-k marker centered half a stroke in from the right end of the track.
        // drawRoundedRect limits its height to strokeWidth.
        drawRoundedRect(canvas, paint, new PointF(this.canvasWidth / 2.0f - this.strokeWidth / 2.0f, 0.0f), null, stopSize, stopSize);
    }

    @Override
    public final void drawSelectedItem(Canvas canvas, Paint paint, ItemState item, int selectedColor) {
        int color = ErrorHandler.applyAlpha(item.size, selectedColor);
        int spacing = item.spacing;
        // The item's positionX and positionY are used as the start and end fractions, and its
        // spacing is used as both end gaps.
        drawSegment(canvas, paint, item.positionX, item.positionY, color, spacing, spacing);
    }

    @Override
    public final void drawConnector(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int alpha, int gapSize) {
        drawSegment(canvas, paint, startFraction, endFraction, ErrorHandler.applyAlpha(color, alpha), gapSize, gapSize);
    }

    @Override
    public final int getItemWidth() {
        return ((LinearProgressIndicatorSpec) style).a;
    }

    @Override
    public final int getItemHeight() {
        return -1;
    }

    // Draws the part of the track between the two fractions, leaving the given gaps at its ends
    public final void drawSegment(Canvas canvas, Paint linePaint, float startFraction, float endFraction, int color, int startGapSize, int endGapSize) {
        // Both fractions are clamped to 0..1 and then mapped with BitPositionTable.lerp into the
        // range from 1 - drawFraction to 1.
        float startClamped = MathUtils.clamp(startFraction, 0.0f, 1.0f);
        float endClamped = MathUtils.clamp(endFraction, 0.0f, 1.0f);
        float start = BitPositionTable.lerp(1.0f - this.drawFraction, 1.0f, startClamped);
        float end = BitPositionTable.lerp(1.0f - this.drawFraction, 1.0f, endClamped);
        // The start gap grows with how far start sits into the first hundredth of the track. Using
        // the clamp to 0..0.01, start 0.005 with a gap of 10 gives 5 px, and any start of 0.01 or
        // more gives the full 10. The end gap mirrors this over the last hundredth.
        int startGap = (int) ((MathUtils.clamp(start, 0.0f, 0.01f) * startGapSize) / 0.01f);
        int endGap = (int) (((1.0f - MathUtils.clamp(end, 0.99f, 1.0f)) * endGapSize) / 0.01f);
        int endPx = (int) ((this.canvasWidth * end) - endGap);
        int startPx = (int) ((start * this.canvasWidth) + startGap);
        float originX = (-this.canvasWidth) / 2.0f;
        // If the gaps leave no room, or start lies past end, nothing is drawn.
        if (startPx > endPx) {
            return;
        }
        float cornerRadius = this.maxCornerRadius;
        // Both ends move in by the corner radius, so the rounded pieces added later stay within
        // startPx..endPx.
        float startX = startPx + cornerRadius;
        float endX = endPx - cornerRadius;
        float capWidth = 2.0f * cornerRadius;
        linePaint.setColor(color);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(this.strokeWidth);
        // When the segment is too short for a line, a capWidth-wide rounded rect at the start is
        // clipped to the same shape at the end. Only their overlap is filled.
        if (startX >= endX) {
            drawRoundedRect(canvas, linePaint, new PointF(startX + originX, 0.0f), new PointF(originX + endX, 0.0f), capWidth, this.strokeWidth);
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(this.roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        canvas.drawLine(startX + originX, 0.0f, endX + originX, 0.0f, linePaint);
        // Round stroke caps already shape the ends, and a zero radius needs no rounding. Otherwise
        // rounded rects are filled over each butt end.
        if (this.roundCap || this.maxCornerRadius <= 0.0f) {
            return;
        }
        linePaint.setStyle(Paint.Style.FILL);
        if (startX > 0.0f) {
            drawRoundedRect(canvas, linePaint, new PointF(startX + originX, 0.0f), null, capWidth, this.strokeWidth);
        }
        if (endX < this.canvasWidth) {
            drawRoundedRect(canvas, linePaint, new PointF(originX + endX, 0.0f), null, capWidth, this.strokeWidth);
        }
    }

    // Fills a rounded rectangle centered at position, clipped to the same shape around rotation when it is given
    public final void drawRoundedRect(Canvas canvas, Paint paint, PointF position, PointF rotation, float width, float height) {
        // The height is capped at strokeWidth and the radius is scaled by the same ratio. With a
        // height of 4, a stroke of 8 and maxCornerRadius 4, the radius is 2, which is then limited
        // to half the width.
        float min = Math.min(height, this.strokeWidth);
        float scaledRadius = (min * this.maxCornerRadius) / this.strokeWidth;
        float radius = Math.min(width / 2.0f, scaledRadius);
        RectF rectF = new RectF((-width) / 2.0f, (-min) / 2.0f, width / 2.0f, min / 2.0f);
        paint.setStyle(Paint.Style.FILL);
        // Save and restore keep this method's translations and clip from affecting later drawing.
        canvas.save();
        if (rotation != null) {
            // The clip is set around rotation before moving to position, so the fill only covers
            // where the two rounded shapes overlap.
            canvas.translate(rotation.x, rotation.y);
            Path path = new Path();
            path.addRoundRect(rectF, radius, radius, Path.Direction.CCW);
            canvas.clipPath(path);
            canvas.translate(-rotation.x, -rotation.y);
        }
        canvas.translate(position.x, position.y);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.restore();
    }
}

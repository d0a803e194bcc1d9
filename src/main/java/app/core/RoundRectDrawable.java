/*
 * Fills a rounded rectangle, inset from the drawable's bounds, with one paint. The shape is built
 * into the cached path only when the bounds change, and draw just replays that path, so
 * borderWidth, the offsets and cornerRadii must be set before bounds are assigned to take effect.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectDrawable extends Drawable {
    public final RectF rect;
    public float borderWidth;
    public final Path path;
    public float[] cornerRadii;
    public final Paint paint;
    public int color;
    public int offsetX;
    public int offsetY;

    public final void draw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the area outside the rounded path stays
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }

    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty or inverted bounds keep the previous path. Each side moves in by borderWidth plus
        // the absolute offset: bounds 0..100 with borderWidth 4 and offsetX -6 give left 10 and
        // right 90.
        if (bounds.right - bounds.left > 0 && bounds.bottom - bounds.top > 0) {
            float left = (float) bounds.left + this.borderWidth + (float) Math.abs(this.offsetX);
            float right = ((float) bounds.right - this.borderWidth) - (float) Math.abs(this.offsetX);
            float top = (float) bounds.top + this.borderWidth + (float) Math.abs(this.offsetY);
            float bottom = ((float) bounds.bottom - this.borderWidth) - (float) Math.abs(this.offsetY);
            this.rect.set(left, top, right, bottom);
            this.path.reset();
            this.path.addRoundRect(this.rect, this.cornerRadii, Path.Direction.CW);
        }

    }

    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter filter) {
        this.paint.setColorFilter(filter);
    }

    public RoundRectDrawable() {
        super();
        this.path = new Path();
        this.rect = new RectF();
        // Flags 5 combine ANTI_ALIAS_FLAG and DITHER_FLAG, which smooths the curved edges.
        this.paint = new Paint(5);
    }
}

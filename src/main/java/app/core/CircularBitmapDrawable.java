/*
 * Draws one static bitmap stretched over the drawable's bounds and answers the
 * BaseAnimatedDrawable frame calls as a single, never-running frame. The intrinsic size is the
 * bitmap scaled to a target density. BitmapState carries the bitmap, density and paint, and is
 * shared by drawables made from it until mutate gives one its own state. A bounds change marks the
 * destination rectangle stale, and draw recomputes it lazily.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

public final class CircularBitmapDrawable extends BaseAnimatedDrawable {
    public final int intrinsicHeight;
    public final int intrinsicWidth;
    public boolean mutated;
    public final Rect destBounds = new Rect();
    /**
     * Starts false and is set by onBoundsChange, so destBounds is computed only after bounds
     * change, once per change.
     */
    public boolean sizeDirty;
    public CircularBitmapDrawable.BitmapState state;

    public static final class BitmapState extends Drawable.ConstantState {
        /**
         * Paint flags 6 set FILTER_BITMAP_FLAG and DITHER_FLAG. This static paint is shared by
         * every state, which is why setAlpha and setColorFilter swap in a new Paint before
         * changing anything.
         */
        public static final Paint DEFAULT_PAINT = new Paint(6);
        public final Bitmap bitmap;
        public int targetDensity;
        public Paint paint = CircularBitmapDrawable.BitmapState.DEFAULT_PAINT;

        public BitmapState(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override // android.graphics.drawable.Drawable.ConstantState
        public final int getChangingConfigurations() {
            return 0;
        }

        @Override // android.graphics.drawable.Drawable.ConstantState
        public final Drawable newDrawable() {
            return new CircularBitmapDrawable(null, this);
        }

        @Override // android.graphics.drawable.Drawable.ConstantState
        public final Drawable newDrawable(Resources resources) {
            return new CircularBitmapDrawable(resources, this);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        if (this.sizeDirty) {
            // Gravity 119 is FILL, so the bitmap is stretched to the whole bounds rather than kept
            // at its intrinsic size.
            Gravity.apply(119, this.intrinsicWidth, this.intrinsicHeight, getBounds(), this.destBounds);
            this.sizeDirty = false;
        }
        CircularBitmapDrawable.BitmapState bitmapState = this.state;
        // A null source rectangle draws the entire bitmap into destBounds.
        canvas.drawBitmap(bitmapState.bitmap, null, this.destBounds, bitmapState.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable.ConstantState getConstantState() {
        return this.state;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        Bitmap bitmap = this.state.bitmap;
        // -3 is PixelFormat.TRANSLUCENT and -1 is OPAQUE. The drawable is opaque only with a
        // bitmap that has no alpha channel, drawn at full paint alpha.
        return (bitmap == null || bitmap.hasAlpha() || this.state.paint.getAlpha() < 255) ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override // app.core.BaseAnimatedDrawable
    public final boolean hasFrames() {
        return false;
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isRunning() {
        return false;
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Gives this drawable its own state with the same bitmap, density and paint, so later edits stop
        // reaching other drawables. The flag makes every later call return at once.
        if (!this.mutated && super.mutate() == this) {
            CircularBitmapDrawable.BitmapState bitmapState = new CircularBitmapDrawable.BitmapState(this.state.bitmap);
            bitmapState.targetDensity = this.state.targetDensity;
            if (this.state.paint != CircularBitmapDrawable.BitmapState.DEFAULT_PAINT) {
                bitmapState.paint = new Paint(this.state.paint);
            }
            this.state = bitmapState;
            this.mutated = true;
        }
        return this;
    }

    @Override // app.core.BaseAnimatedDrawable
    public final void setFrameIndex(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void start() {
    }

    @Override // android.graphics.drawable.Drawable
    public final void stop() {
    }

    /**
     * With resources, the target density is the display's densityDpi, or 160 when that is 0, and
     * it is written back into the shared state. Without resources, the state's stored density is
     * used. For example, a 100-pixel-wide bitmap of density 160 shown at 480 dpi gets an intrinsic
     * width of 300.
     */
    public CircularBitmapDrawable(Resources resources, CircularBitmapDrawable.BitmapState bitmapState) {
        int i;
        Bitmap bitmap = bitmapState.bitmap;
        this.state = bitmapState;
        if (resources != null) {
            int i2 = resources.getDisplayMetrics().densityDpi;
            if (i2 == 0) {
                i2 = 160;
            }
            bitmapState.targetDensity = i2;
            i = i2;
        } else {
            i = bitmapState.targetDensity;
        }
        this.intrinsicWidth = bitmap.getScaledWidth(i);
        this.intrinsicHeight = bitmap.getScaledHeight(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.sizeDirty = true;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        if (this.state.paint.getAlpha() != i) {
            CircularBitmapDrawable.BitmapState bitmapState = this.state;
            // Swapping out the shared default paint first keeps the alpha change from reaching
            // every drawable still using DEFAULT_PAINT.
            if (CircularBitmapDrawable.BitmapState.DEFAULT_PAINT == bitmapState.paint) {
                bitmapState.paint = new Paint(6);
            }
            bitmapState.paint.setAlpha(i);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        CircularBitmapDrawable.BitmapState bitmapState = this.state;
        if (CircularBitmapDrawable.BitmapState.DEFAULT_PAINT == bitmapState.paint) {
            bitmapState.paint = new Paint(6);
        }
        bitmapState.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}

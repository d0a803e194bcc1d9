/*
 * Wraps another Drawable and forwards alpha, color filters, bounds, intrinsic size and drawing to
 * it. Alongside that it keeps rounded-rect or circle clip and border paths, and the matrices that
 * relate the wrapped drawable to view space. The listener callbacks (onSamples for radii,
 * onVolumeChanged for the border, onLevelChanged for the inset, setMuted for circle mode) each
 * store a value, set dirty and invalidate. updateMatrices reads the current bounds and sets dirty
 * when they moved, and rebuildPath consumes dirty, so updateMatrices must run first for the paths
 * to use current bounds.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

public abstract class RoundedDrawable extends Drawable implements AudioLevelListener, ResultListener7 {

    /**
     * Wrapped drawable; every paint setting, bound and draw call of this class is forwarded to it.
     */
    public final Drawable drawable;
    public boolean circle = false;
    public boolean hasRadii = false;
    public float borderWidth = 0f;
    public final Path borderPath = new Path();
    /**
     * Set whenever viewMatrix or drawableToView differs from its cached copy in updateMatrices;
     * this class never clears it.
     */
    public boolean matrixDirty = true;
    public int borderColor = 0;
    public final Path clipPath = new Path();
    /**
     * Corner radii as four x/y pairs, the layout Path.addRoundRect expects; all zero until
     * onSamples supplies values.
     */
    public final float[] radii = new float[8];
    /**
     * Clip-path radii, each the matching radii value shifted by inset minus half the border width;
     * rewritten on every rebuild.
     */
    public final float[] scaledRadii = new float[8];
    public MatrixRectCallback boundsHelper;
    public final RectF boundsF = new RectF();
    public final RectF lastBounds = new RectF();
    public final RectF drawableBounds = new RectF();
    public final RectF viewBounds = new RectF();
    public final Matrix drawableToView = new Matrix();
    public final Matrix lastDrawableToView = new Matrix();
    public final Matrix viewMatrix = new Matrix();
    public final Matrix lastViewMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public final Matrix shaderMatrix = new Matrix();
    public float inset = 0f;
    /**
     * Starts true so the first rebuildPath builds the paths; set by every setter and by a bounds
     * change, and within this class cleared only by rebuildPath.
     */
    public boolean dirty = true;

    public RoundedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onResult(MatrixRectCallback result) {
        boundsHelper = result;
    }

    @Override
    public final void onSamples(float[] radii) {
        // A null array resets every corner to zero and turns hasRadii off.
        if (radii == null) {
            Arrays.fill(this.radii, 0.0F);
            this.hasRadii = false;
        } else {
            // A non-null array must hold exactly 8 values, checked before anything is copied.
            Preconditions2.checkArgument("radii should have exactly 8 values", radii.length == 8);
            System.arraycopy(radii, 0, this.radii, 0, 8);
            this.hasRadii = false;
            // hasRadii becomes true if any corner is positive: {0,0,4,4,0,0,0,0} gives true, all
            // zeros give false.
            for (int i = 0; i < 8; ++i) {
                this.hasRadii |= (radii[i] > 0.0F);
            }
        }
        dirty = true;
        invalidateSelf();
    }

    @Override
    public final void onVolumeChanged(float borderWidth, int color) {
        // Unchanged values return early, so no path rebuild or redraw is requested.
        if (borderColor == color && this.borderWidth == borderWidth) return;
        borderColor = color;
        this.borderWidth = borderWidth;
        dirty = true;
        invalidateSelf();
    }

    @Override
    public final void onLevelChanged(float inset) {
        if (this.inset == inset) return;
        this.inset = inset;
        dirty = true;
        invalidateSelf();
    }

    @Override
    public final void setMuted(boolean mute) {
        // There is no equality check here, so every call dirties the paths and invalidates.
        circle = mute;
        dirty = true;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public final int getOpacity() {
        return drawable.getOpacity();
    }

    // Rebuilds both paths from the current bounds, border width, inset and radii once marked dirty.
    public final void rebuildPath() {
        if (dirty) {
            Path clipPath = this.clipPath;
            clipPath.reset();
            float halfBorder = borderWidth / 2f;
            RectF bounds = boundsF;
            // The clip outline sits half a border width inside boundsF on every side.
            bounds.inset(halfBorder, halfBorder);
            if (!circle) {
                for (int i = 0; i < this.scaledRadii.length; ++i)
                    this.scaledRadii[i] = radii[i] + inset - borderWidth / 2f;
                clipPath.addRoundRect(bounds, scaledRadii, Path.Direction.CW);
            } else {
                // The circle radius is half the shorter side, centred in the rect: a 100x60 rect
                // gives 30.
                float minSide = Math.min(bounds.width(), bounds.height()) / 2f;
                clipPath.addCircle(bounds.centerX(), bounds.centerY(), minSide, Path.Direction.CW);
            }
            // Undoes the earlier inset so boundsF is unchanged on exit. updateMatrices compares it
            // with lastBounds, so a shrunk rect would read as a bounds change.
            bounds.inset(-borderWidth / 2f, -borderWidth / 2f);
            Path borderPath = this.borderPath;
            borderPath.reset();
            float insetFromBorder = inset + 0f;
            // The border outline is inset by inset alone and uses the unshifted radii.
            bounds.inset(insetFromBorder, insetFromBorder);
            if (!circle) {
                borderPath.addRoundRect(bounds, radii, Path.Direction.CW);
            } else {
                float minSide = Math.min(bounds.width(), bounds.height()) / 2f;
                borderPath.addCircle(bounds.centerX(), bounds.centerY(), minSide, Path.Direction.CW);
            }
            bounds.inset(-insetFromBorder, -insetFromBorder);
            borderPath.setFillType(Path.FillType.WINDING);
            dirty = false;
        }
    }

    /**
     * Refreshes viewMatrix, boundsF and the drawable-to-view mapping. A bounds change sets dirty
     * only here, so this must run before rebuildPath.
     */
    public void updateMatrices() {
        RectF bounds;
        if (boundsHelper != null) {
            MatrixRectCallback callback = this.boundsHelper;
            // With a helper, both the view matrix and the bounds come from it; without one, the
            // matrix is identity and the bounds are this drawable's own.
            callback.applyMatrix(this.viewMatrix);
            this.boundsHelper.onBoundsChanged(this.boundsF);
            bounds = boundsF;
        } else {
            this.viewMatrix.reset();
            bounds = this.boundsF;
            bounds.set(this.getBounds());
        }
        float intrinsicWidth = (float)this.drawable.getIntrinsicWidth();
        float intrinsicHeight = (float)this.drawable.getIntrinsicHeight();
        this.drawableBounds.set(0.0F, 0.0F, intrinsicWidth, intrinsicHeight);
        Rect rect = this.drawable.getBounds();
        this.viewBounds.set(rect);
        Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
        // FILL maps the intrinsic size onto the wrapped drawable's bounds with independent x and y
        // scales: intrinsic 50x50 into 100x200 scales by 2 and 4.
        this.drawableToView.setRectToRect(this.drawableBounds, this.viewBounds, scaleToFit);
        Matrix matrix = this.viewMatrix;
        boolean areEqual = matrix.equals(this.lastViewMatrix);
        // The inverse and shader matrices are recomputed only when either source matrix changed
        // since the last call, and the cached copies are then updated.
        if (!areEqual || !this.drawableToView.equals(this.lastDrawableToView)) {
            this.matrixDirty = true;
            this.viewMatrix.invert(inverseMatrix);
            this.shaderMatrix.set(this.viewMatrix);

            // preConcat applies drawableToView first, so shaderMatrix takes drawable coordinates
            // through to view coordinates.
            this.shaderMatrix.preConcat(this.drawableToView);
            this.lastViewMatrix.set(this.viewMatrix);
            this.lastDrawableToView.set(this.drawableToView);
        }

        boolean boundsUnchanged = bounds.equals(this.lastBounds);
        if (!boundsUnchanged) {
            this.dirty = true;
            this.lastBounds.set(bounds);
        }
    }

    @Override
    public final void onBoundsChange(Rect param1) {
        // Keeps the wrapped drawable's bounds equal to this one's; updateMatrices reads them back
        // as viewBounds.
        drawable.setBounds(param1);
    }

    @Override
    public final void setColorFilter(int color, PorterDuff.Mode mode) {
        drawable.setColorFilter(color, mode);
    }

    @Override
    public final void clearColorFilter() {
        drawable.clearColorFilter();
    }

    @Override
    public final int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final int getAlpha() {
        return drawable.getAlpha();
    }

    @Override
    public final ColorFilter getColorFilter() {
        return drawable.getColorFilter();
    }

    @Override
    public void draw(Canvas canvas) {
        // Tracer.mark calls bracket the delegated draw.
        Tracer.mark();
        drawable.draw(canvas);
        Tracer.mark();
    }
}

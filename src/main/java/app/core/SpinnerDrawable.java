/*
 * Draws a circular progress spinner. Its arc's two ends chase each other while the whole drawing
 * rotates, and it can add an optional arrowhead and color blending. One repeating ValueAnimator
 * drives it, and its update and end listeners are given this drawable and the same SpinnerState.
 * updateAnimation and updateArgbColor write trim, rotation and color into that state, and draw
 * turns those fractions of a turn into arc angles. start chooses between two modes: a shorter
 * finishing pass when an arc is still visible, or a reset followed by the normal cycle.
 * setSizeType converts dp sizes to pixels using display density.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.animation.LinearInterpolator;

public final class SpinnerDrawable extends Drawable implements Animatable {
    public final Resources resources;
    public final SpinnerState state;
    public final ValueAnimator animator;
    /**
     * Sets the whole drawing's rotation in degrees, applied around the bounds center in draw;
     * updateAnimation sets it only in normal mode.
     */
    public float rotation;
    /**
     * While true, updateAnimation shrinks the existing arc instead of running the normal cycle;
     * start sets it when an arc is visible.
     */
    public boolean finishing;
    /**
     * Added to progress before scaling by 216 degrees, so an offset of 1 adds one 216-degree step.
     */
    public float rotationOffset;
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final androidx.interpolator.view.animation.FastOutSlowInInterpolator MATERIAL_INTERPOLATOR = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    /**
     * The default palette has a single entry, so blending in updateArgbColor goes from that color
     * to itself.
     */
    public static final int[] COLORS = new int[]{-16777216};

    /**
     * Holds the mutable drawing state shared by the drawable and its animator listeners. Trims and
     * rotationAngle are fractions of a full turn, turned into degrees only in draw.
     */
    public static final class SpinnerState {
        public final RectF bounds = new RectF();
        public final Paint paint = new Paint();
        public final Paint arrowPaint = new Paint();
        public final Paint circlePaint = new Paint();
        /**
         * These are the arc's current start and end as fractions of a turn.
         */
        public float trimStart = 0.0f;
        public float trimEnd = 0.0f;
        /**
         * Gives the arc an extra rotation in turns, added to both trims in draw so it moves the
         * arc without changing its length.
         */
        public float rotationAngle = 0.0f;
        public float strokeWidth = 5.0f;
        public float arrowScale = 1.0f;
        /**
         * Ranges from 0 to 255 and is applied to both the arc paint and the arrow paint.
         */
        public int alpha = 255;
        public Path arrowPath;
        public int[] colors;
        public int colorIndex;
        public boolean showArrow;
        public int arrowWidth;
        public int arrowHeight;
        /**
         * Gives the arc radius in pixels; zero or less makes draw fit the circle to the bounds
         * instead.
         */
        public float centerRadius;
        public int currentColor;
        /**
         * These record trimStart, trimEnd and rotationAngle when start runs; updateAnimation
         * computes every frame from these recorded values.
         */
        public float startTrim;
        public float endTrim;
        public float startAngle;

        public SpinnerState() {
            this.paint.setStrokeCap(Paint.Cap.SQUARE);
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.arrowPaint.setStyle(Paint.Style.FILL);
            this.arrowPaint.setAntiAlias(true);
            // Color 0 is fully transparent, so the background circle drawn in draw stays invisible
            // unless this paint changes.
            this.circlePaint.setColor(0);
        }

        public final void setColorIndex(int index) {
            this.colorIndex = index;
            // colors must be set and index must be inside it. The color jumps straight to that
            // entry without blending.
            this.currentColor = this.colors[this.colorIndex];
        }
    }

    public SpinnerDrawable(Context context) {
        this.resources = context.getResources();
        this.state = new SpinnerState();
        SpinnerState state = this.state;
        // colors is assigned before setColorIndex because that call reads from it.
        state.colors = COLORS;
        state.setColorIndex(0);
        state.strokeWidth = 2.5f;
        state.paint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator.addUpdateListener(new SpinnerUpdateListener(this, state));
        // A repeat count of -1 is INFINITE and mode 1 is RESTART, so progress runs from 0 to 1
        // again on every repeat.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.setRepeatMode(1);
        // Linear timing keeps progress proportional to time, and easing is applied inside
        // updateAnimation instead.
        valueAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        valueAnimator.addListener(new SpinnerAnimationListener(this, state));
        this.animator = valueAnimator;
    }

    /**
     * Holds the current palette color for the first three quarters of a cycle, then blends toward
     * the next color channel by channel over the last quarter.
     */
    public static void updateArgbColor(float progress, SpinnerState spinnerState) {
        if (progress > 0.75f) {
            // Maps progress 0.75 to 1 onto a fraction from 0 to 1; progress 0.875 gives 0.5.
            float fraction = (progress - 0.75f) / 0.25f;
            int[] colors = spinnerState.colors;
            int colorIndex = spinnerState.colorIndex;
            int startColor = colors[colorIndex];
            // Wraps back to the first color after the last one.
            int endColor = colors[(colorIndex + 1) % colors.length];
            // Each of alpha, red, green and blue is start + fraction × (end − start), truncated
            // and shifted into place. A channel going from 0 to 200 at fraction 0.5 becomes 100.
            spinnerState.currentColor = ((startColor >> 24) & 255) + ((int) (fraction * ((float) (((endColor >> 24) & 255) - ((startColor >> 24) & 255))))) << 24 | ((startColor >> 16) & 255) + ((int) (fraction * ((float) (((endColor >> 16) & 255) - ((startColor >> 16) & 255))))) << 16 | ((startColor >> 8) & 255) + ((int) (fraction * ((float) (((endColor >> 8) & 255) - ((startColor >> 8) & 255))))) << 8 | (startColor & 255) + ((int) (fraction * ((float) ((endColor & 255) - (startColor & 255)))));
            return;
        }
        spinnerState.currentColor = spinnerState.colors[spinnerState.colorIndex];
    }

    /**
     * Computes one frame from progress in 0 to 1 into spinnerState, and also into rotation in
     * normal mode. lastFrame lets progress 1 through, which normal mode otherwise skips.
     */
    public final void updateAnimation(float progress, SpinnerState spinnerState, boolean lastFrame) {
        float floor;
        float f2;
        float f3;
        float startAngle;
        if (this.finishing) {
            updateArgbColor(progress, spinnerState);
            // Computes floor(startAngle / 0.8) + 1. A startAngle of 0.5 gives 0 + 1 = 1, which
            // CompositeHelper.lerp combines with startAngle and progress.
            floor = (float) (Math.floor((double) (spinnerState.startAngle / 0.8f)) + 1.0d);
            f2 = spinnerState.startTrim;
            f3 = spinnerState.endTrim;
            // The start moves from startTrim toward endTrim − 0.01 while the end stays fixed,
            // shrinking the arc to a sliver. With startTrim 0.2, endTrim 0.7 and progress 0.5,
            // trimStart is 0.2 + 0.5 × 0.49 = 0.445.
            spinnerState.trimStart = (progress * ((f3 - 0.01f) - f2)) + f2;
            spinnerState.trimEnd = f3;
            startAngle = spinnerState.startAngle;
            spinnerState.rotationAngle = CompositeHelper.lerp(floor, startAngle, progress, startAngle);
            // The finishing pass leaves the whole-drawing rotation untouched.
            return;
        } else if (progress != 1.0f || lastFrame) {
            float trim;
            floor = spinnerState.startAngle;
            float interpolation;
            // In the first half, the start stays at startTrim while the end runs ahead with eased
            // motion, up to 0.8 of a turn beyond it.
            if (progress < 0.5f) {
                f2 = progress / 0.5f;
                trim = spinnerState.startTrim;
                interpolation = this.MATERIAL_INTERPOLATOR.getInterpolation(f2);
                interpolation = ((interpolation * 0.79f) + 0.01f) + trim;
            } else {
                // In the second half, the end is held at startTrim + 0.79 while the start catches
                // up. It ends 0.01 behind the end at progress 1, since the eased value then
                // reaches 1.
                interpolation = spinnerState.startTrim + 0.79f;
                trim = interpolation - ((0.79f * (1.0f - this.MATERIAL_INTERPOLATOR.getInterpolation((progress - 0.5f) / 0.5f))) + 0.01f);
            }
            // The arc rotation grows linearly by about 0.21 of a turn per cycle, starting from
            // startAngle.
            startAngle = floor + (0.20999998f * progress);
            // Progress 0.5 with rotationOffset 0 gives 108 degrees.
            floor = 216.0f * (this.rotationOffset + progress);
            f3 = trim;
            f2 = interpolation;
        } else {
            return;
        }
        // The locals are reused here: f3 is the new start trim, f2 the new end trim, startAngle
        // the arc rotation and floor the drawing rotation.
        spinnerState.trimStart = f3;
        spinnerState.trimEnd = f2;
        spinnerState.rotationAngle = startAngle;
        this.rotation = floor;
    }

    /**
     * Takes arguments in dp and multiplies them by display density. Arrow sizes are truncated to
     * whole pixels, and the color goes back to the first entry. At density 2, an arrowWidth of 12
     * gives 24 px.
     */
    public final void setSizeParameters(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        DisplayMetrics displayMetrics = this.resources.getDisplayMetrics();
        float density = displayMetrics.density;
        strokeWidth *= density;
        this.state.strokeWidth = strokeWidth;
        this.state.paint.setStrokeWidth(strokeWidth);
        this.state.centerRadius = centerRadius * density;
        this.state.setColorIndex(0);
        this.state.arrowWidth = (int) (arrowWidth * density);
        this.state.arrowHeight = (int) (density * arrowHeight);
    }

    public final void setSizeType(int size) {
        // Size 0 selects the larger preset: radius 11, stroke 3 and a 12 by 6 arrow. Any other
        // value selects the smaller preset: 7.5, 2.5 and 10 by 5.
        if (size == 0) {
            setSizeParameters(11.0f, 3.0f, 12.0f, 6.0f);
        } else {
            setSizeParameters(7.5f, 2.5f, 10.0f, 5.0f);
        }
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // Rotates the whole drawing around the exact center; the matching restore is the last call
        // in this method.
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        SpinnerState state = this.state;
        Paint paint = state.paint;
        RectF rectF = state.bounds;
        // With a set radius, the arc rectangle's half-size is centerRadius plus half the stroke; a
        // 22 px radius with a 6 px stroke gives 25.
        float f = state.centerRadius + (state.strokeWidth / 2.0f);
        if (state.centerRadius <= 0.0f) {
            // With no radius, the circle fills the smaller side of the bounds, minus room for the
            // wider of half the arrow and half the stroke. In 100 by 80 bounds with a 24 px arrow
            // at scale 1 and a 6 px stroke, this gives 40 − 12 = 28.
            f = (Math.min(bounds.width(), bounds.height()) / 2.0f) - Math.max((state.arrowWidth * state.arrowScale) / 2.0f, state.strokeWidth / 2.0f);
        }
        rectF.set(bounds.centerX() - f, bounds.centerY() - f, bounds.centerX() + f, bounds.centerY() + f);
        // Turns are converted to degrees; trimStart 0.1 with rotationAngle 0.25 starts the arc at
        // 126 degrees.
        float startAngle = 360.0f * (state.trimStart + state.rotationAngle);
        // rotationAngle cancels out here, so the sweep is (trimEnd − trimStart) × 360.
        float sweepAngle = (360.0f * (state.trimEnd + state.rotationAngle)) - startAngle;
        paint.setColor(state.currentColor);
        // setAlpha after setColor replaces the color's own alpha with the state alpha.
        paint.setAlpha(state.alpha);
        float strokeWidth = state.strokeWidth / 2.0f;
        // The background circle is drawn inside the stroke, and the rectangle is then grown back
        // so the arc sits on the original radius.
        rectF.inset(strokeWidth, strokeWidth);
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, state.circlePaint);
        float outset = -strokeWidth;
        rectF.inset(outset, outset);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
        Paint arrowPaint = state.arrowPaint;
        if (state.showArrow) {
            // The arrow path is created once and reset on later frames.
            if (state.arrowPath == null) {
                state.arrowPath = new Path();
                state.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                state.arrowPath.reset();
            }
            float min = Math.min(rectF.width(), rectF.height()) / 2.0f;
            f = (state.arrowWidth * state.arrowScale) / 2.0f;
            // Builds a triangle of arrowWidth by arrowHeight, scaled by arrowScale, with its apex
            // below its top edge. It is moved so its middle sits on the rectangle's right edge,
            // half a stroke below center.
            state.arrowPath.moveTo(0.0f, 0.0f);
            state.arrowPath.lineTo(((float) state.arrowWidth) * state.arrowScale, 0.0f);
            state.arrowPath.lineTo((((float) state.arrowWidth) * state.arrowScale) / 2.0f, ((float) state.arrowHeight) * state.arrowScale);
            state.arrowPath.offset((rectF.centerX() + min) - f, rectF.centerY() + (state.strokeWidth / 2.0f));
            state.arrowPath.close();
            arrowPaint.setColor(state.currentColor);
            arrowPaint.setAlpha(state.alpha);
            canvas.save();
            // Rotating by start plus sweep carries the arrow from angle zero to the arc's end.
            canvas.rotate(startAngle + sweepAngle, rectF.centerX(), rectF.centerY());
            canvas.drawPath(state.arrowPath, arrowPaint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return this.state.alpha;
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // The filter applies only to the arc paint, not to the arrow or the background circle.
        this.state.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void start() {
        // The animator is cancelled first so the snapshot below comes from the current frame.
        this.animator.cancel();
        SpinnerState state = this.state;
        state.startTrim = state.trimStart;
        state.endTrim = state.trimEnd;
        state.startAngle = state.rotationAngle;
        // Unequal trims mean an arc is still visible. It gets the 666 ms finishing pass; otherwise
        // the state is reset and the normal 1332 ms cycle starts.
        if (state.endTrim != state.startTrim) {
            this.finishing = true;
            this.animator.setDuration(666);
            this.animator.start();
            return;
        }
        state.setColorIndex(0);
        state.startTrim = 0.0f;
        state.endTrim = 0.0f;
        state.startAngle = 0.0f;
        state.trimStart = 0.0f;
        state.trimEnd = 0.0f;
        state.rotationAngle = 0.0f;
        this.animator.setDuration(1332);
        this.animator.start();
    }

    @Override
    public final void stop() {
        this.animator.cancel();
        // Clears rotation, hides the arrow and zeroes every trim. The next draw then has zero
        // sweep, and the next start takes the normal-cycle branch.
        this.rotation = 0.0f;
        SpinnerState state = this.state;
        if (state.showArrow) {
            state.showArrow = false;
        }
        state.setColorIndex(0);
        state.startTrim = 0.0f;
        state.endTrim = 0.0f;
        state.startAngle = 0.0f;
        state.trimStart = 0.0f;
        state.trimEnd = 0.0f;
        state.rotationAngle = 0.0f;
        invalidateSelf();
    }
}

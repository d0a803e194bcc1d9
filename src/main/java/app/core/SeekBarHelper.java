/*
 * Adds tick marks and tick-mark tinting to an AppCompatSeekBar on top of the base drawable helper.
 * applyStyle reads the thumb, the tick-mark drawable and its tint list and mode from the
 * AppCompatSeekBar styleable. applyTickMarkTint mutates and tints the tick mark whenever either
 * tint value was supplied. drawTickMarks paints one mark per progress step across the padded
 * track. All three share the tickMark field and the two has-flags, which keep tinting off unless
 * the style actually carried a tint attribute.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekBarHelper extends SeekBarDrawableHelper {
    public final AppCompatSeekBar seekBar2;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * True only after the style supplied tickMarkTint; while both flags are false,
     * applyTickMarkTint leaves the drawable untouched, even if tintList is null.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode;
    public Drawable tickMark;

    public SeekBarHelper(AppCompatSeekBar seekBar) {
        super(seekBar);
        hasTintMode = false;
        this.seekBar2 = seekBar;
    }

    @Override
    public final void applyStyle(AttributeSet attrs, int defStyleAttr) {
        super.applyStyle(attrs, defStyleAttr);
        AppCompatSeekBar seekBar = this.seekBar2;
        // Opened with defStyleAttr so theme defaults apply; these attributes must be recycled (at
        // the end of this method) once every value has been read.
        StyledAttributes attributes = StyledAttributes.obtainStyledWithDefault(seekBar.getContext(), attrs, R.styleable.AppCompatSeekBar, defStyleAttr);
        TypedArray typedArray = attributes.typedArray;
        ContentCommitter.saveAttributeData(seekBar, seekBar.getContext(), R.styleable.AppCompatSeekBar, attrs, attributes.typedArray, defStyleAttr);
        Drawable drawable = attributes.getCachedDrawable(R.styleable.AppCompatSeekBar_android_thumb);
        if (drawable != null) {
            seekBar.setThumb(drawable);
        }

        drawable = attributes.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
        // Clearing the old drawable's callback stops a replaced tick mark from invalidating this
        // seek bar.
        Drawable oldTickMark = this.tickMark;
        if (oldTickMark != null) {
            oldTickMark.setCallback(null);
        }

        this.tickMark = drawable;
        if (drawable != null) {
            // Using the seek bar as callback lets the drawable request redraws, and copying layout
            // direction and drawable state makes it render like the bar's other drawables.
            drawable.setCallback(seekBar);
            DrawableHelper.LayoutDirectionImpl.setLayoutDirection(drawable, seekBar.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(seekBar.getDrawableState());
            }

            // This pass uses whatever tint the helper already holds; the tint attributes are
            // parsed below, so the call at the end of the method applies them again.
            this.applyTickMarkTint();
        }

        seekBar.invalidate();
        if (typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            this.tintMode = PorterDuffCompat.parseTintMode(typedArray.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tintMode);
            this.hasTintMode = true;
        }

        if (typedArray.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            this.tintList = attributes.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTintList = true;
        }

        // Recycled before the final tint pass, which only uses values already copied into fields.
        attributes.recycle();
        this.applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null && (this.hasTintList || this.hasTintMode)) {
            // mutate gives this drawable its own state, so tinting does not spread to other
            // drawables loaded from the same resource.
            drawable = drawable.mutate();
            this.tickMark = drawable;
            if (this.hasTintList) {
                DrawableHelper.TintImpl.setTintList(drawable, this.tintList);
            }

            if (this.hasTintMode) {
                DrawableHelper.TintImpl.setTintMode(this.tickMark, this.tintMode);
            }

            // Re-applying the drawable state lets a state-dependent tint pick the colour for the
            // bar's current state.
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar2.getDrawableState());
            }
        }

    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            AppCompatSeekBar seekBar = this.seekBar2;
            int max = seekBar.getMax();
            int width = 1;
            // Marks are drawn only when max is above 1; for max 0 or 1 nothing is drawn.
            if (max > 1) {
                int halfWidth = this.tickMark.getIntrinsicWidth();
                int halfHeight = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size falls back to a half-size of 1, giving a 2 by 2 box; a
                // 9 px wide mark gives halfWidth 4 and bounds -4..4.
                if (halfWidth >= 0) {
                    halfWidth /= 2;
                } else {
                    halfWidth = 1;
                }

                if (halfHeight >= 0) {
                    halfHeight /= 2;
                } else {
                    halfHeight = 1;
                }

                // Bounds are centred on the origin, so each translate below places a mark's centre
                // exactly on its step.
                this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                width = seekBar.getWidth();
                // Example: width 500, padding 20 each side, max 10 gives spacing 46, so 11 marks
                // land at x 20, 66, ... 480, the last one at width minus right padding.
                float spacing = (float)(width - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float)max;
                int saveCount = canvas.save();
                // The origin moves to the left padding and the vertical centre (height / 2 uses
                // integer division).
                canvas.translate((float)seekBar.getPaddingLeft(), (float)(seekBar.getHeight() / 2));

                // one tick mark per step, from 0 to max inclusive
                for(int step = 0; step <= max; ++step) {
                    this.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0F);
                }

                // Restores the canvas translation so the rest of the seek bar draws in its own
                // coordinates.
                canvas.restoreToCount(saveCount);
            }
        }

    }
}

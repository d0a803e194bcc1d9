/*
 * Drives the indeterminate animation of a linear progress indicator made of two moving lines. A
 * repeating animator sweeps fraction from 0 to 1 every 1800 ms. On each step that fraction becomes
 * a play time, and the delay and duration tables, passed through each line's own interpolator, set
 * that line's start and end fractions. finishAfterCurrentCycle swaps in a one-shot animator that
 * runs the current cycle to its end. Start and reset set item colors from spec.c[0]; when
 * needsColorReset is set, the setter reapplies them from segmentIndex.
 */
package app.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.google.android.material.R;
import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.ArrayList;

public final class LinearIndeterminateDelegate extends IndicatorAnimatorBase<ObjectAnimator> {
    public static final int[] SEGMENT_DURATIONS = {533, 567, 850, 750};
    public static final int[] SEGMENT_DELAYS = {1267, 1000, 333, 0};
    /**
     * Setting this property is what advances the animation: the animators write it, and the setter
     * recomputes every line from the new value.
     */
    public static final Property<LinearIndeterminateDelegate, Float> animationFraction =
            new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
                @Override
                public final Float get(LinearIndeterminateDelegate object) {
                    return object.fraction;
                }

                @Override
                public final void set(LinearIndeterminateDelegate object, Float value) {
                    LinearIndeterminateDelegate target = object;
                    // Converts the 0..1 fraction into milliseconds of the 1800 ms cycle, e.g. 0.5
                    // gives 900.
                    int playtime = (int) ((target.fraction = value) * 1800.0F);
                    Interpolator[] interpolators = target.interpolators;
                    ArrayList indicators = target.indicators;
                    for (int index = 0; index < indicators.size(); index++) {
                        IndicatorRenderer.ItemState state = (IndicatorRenderer.ItemState) indicators.get(index);
                        int[] delays = SEGMENT_DELAYS;
                        // Line index i reads table entries 2i and 2i+1, so with four-entry tables
                        // the indicators list may hold at most two items.
                        int headIndex = index * 2;
                        int headDelay = delays[headIndex];
                        int[] durations = SEGMENT_DURATIONS;
                        float headFraction = IndicatorAnimatorBase.fractionInRange(playtime, headDelay,
                                durations[headIndex]);
                        // Clamping keeps startFraction and endFraction within 0..1 even when an
                        // interpolator overshoots.
                        state.startFraction = ClampUtils.clamp(
                                interpolators[headIndex].getInterpolation(headFraction), 0.0F, 1.0F);
                        int tailIndex = headIndex + 1;
                        float tailFraction = IndicatorAnimatorBase.fractionInRange(playtime, delays[tailIndex],
                                durations[tailIndex]);
                        state.endFraction = ClampUtils.clamp(
                                interpolators[tailIndex].getInterpolation(tailFraction), 0.0F, 1.0F);
                    }
                    // Colors are written only when a reset was requested; the flag is then cleared
                    // so later frames leave them alone.
                    if (target.needsColorReset) {
                        int size = indicators.size();
                        int index = 0;
                        while (index < size) {
                            Object state = indicators.get(index);
                            index++;
                            ((IndicatorRenderer.ItemState) state).color = target.spec.c[target.segmentIndex];
                        }
                        target.needsColorReset = false;
                    }
                    // Redraws after every update so the new fractions become visible.
                    target.delegate.invalidateSelf();
                }
            };
    public ObjectAnimator repeatAnimator;
    public ObjectAnimator endAnimator;
    public boolean needsColorReset;
    public float fraction;
    public int segmentIndex = 0;
    public ProgressAnimationCallback animationCallback = null;
    public final LinearProgressIndicatorSpec spec;
    public final Interpolator[] interpolators;

    public LinearIndeterminateDelegate(Context context, LinearProgressIndicatorSpec spec) {
        super(2);
        this.spec = spec;
        interpolators = new Interpolator[]{AnimationUtils.loadInterpolator(context,
                R.anim.linear_indeterminate_line1_head_interpolator),
                AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator),
                AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator),
                AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)};
    }

    @Override
    public final void cancelAnimatorImmediately() {
        Animator repeatAnimator = this.repeatAnimator;
        if (repeatAnimator != null) {
            repeatAnimator.cancel();
        }
    }

    @Override
    public final void resetForNewStart() {
        resetColors();
    }

    @Override
    public final void registerAnimationCallback(BaseProgressIndicator.c callback) {
        this.animationCallback = callback;
    }

    @Override
    public final void finishAfterCurrentCycle() {
        Animator endAnimator = this.endAnimator;
        // Does nothing if the end animator was never created, since only startAnimator builds it,
        // or if it is already running.
        if (endAnimator != null && !endAnimator.isRunning()) {
            cancelAnimatorImmediately();
            if (delegate.isVisible()) {
                this.endAnimator.setFloatValues(fraction, 1.0F);
                // Runs the rest of the cycle at normal speed: from fraction 0.25 the remaining
                // 0.75 takes 1350 ms.
                this.endAnimator.setDuration((long) ((1.0F - fraction) * 1800.0F));
                this.endAnimator.start();
            }
        }
    }

    @Override
    public final void startAnimator() {
        ObjectAnimator repeatAnimator = this.repeatAnimator;
        Property<LinearIndeterminateDelegate, Float> fractionProperty = animationFraction;
        // Animators are built once, on the first start, and reused; the repeating one is linear,
        // lasts 1800 ms and repeats without limit.
        if (repeatAnimator == null) {
            (this.repeatAnimator = ObjectAnimator.ofFloat(this, fractionProperty, new float[]{0.0F, 1.0F}))
                    .setDuration(1800L);
            this.repeatAnimator.setInterpolator(null);
            this.repeatAnimator.setRepeatCount(-1);
            this.repeatAnimator.addListener(new AnimatorRepeatListener(this, 2));
        }
        if (endAnimator == null) {
            (endAnimator = ObjectAnimator.ofFloat(this, fractionProperty, new float[]{1.0F})).setDuration(1800L);
            endAnimator.setInterpolator(null);
            endAnimator.addListener(new AnimatorEndListener(this, 2));
        }
        resetColors();
        this.repeatAnimator.start();
    }

    @Override
    public final void unregisterAnimationCallback() {
        animationCallback = null;
    }

    public final void resetColors() {
        segmentIndex = 0;
        ArrayList indicators = this.indicators;
        int size = indicators.size();
        int index = 0;
        while (index < size) {
            Object state = indicators.get(index);
            index++;
            ((IndicatorRenderer.ItemState) state).color = spec.c[0];
        }
    }
}

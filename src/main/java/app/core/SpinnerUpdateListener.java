/*
 * Per-frame update of a SpinnerDrawable's animator: takes the animated fraction, moves the colour
 * toward the next one, advances trim and rotation for that fraction, and redraws the drawable.
 */
package app.core;

import android.animation.ValueAnimator;

public final class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpinnerDrawable owner;
    public final SpinnerDrawable.SpinnerState state;

    public SpinnerUpdateListener(SpinnerDrawable spinnerDrawable, SpinnerDrawable.SpinnerState spinnerState) {
        this.owner = spinnerDrawable;
        this.state = spinnerState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = (Float) animator.getAnimatedValue();
        SpinnerDrawable.updateArgbColor(fraction, state);
        owner.updateAnimation(fraction, state, false);
        owner.invalidateSelf();
    }
}

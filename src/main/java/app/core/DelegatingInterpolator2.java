/*
 * Adapts an Easing to Android's Interpolator by evaluating delegate.get at the animation
 * fraction and narrowing the result to float.
 */
package app.core;

import androidx.constraintlayout.core.motion.utils.Easing;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator2 implements Interpolator {
    public final Easing delegate;

    public DelegatingInterpolator2(Easing delegate) {
        this.delegate = delegate;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) delegate.get(input);
    }
}

/*
 * Adapts an Easing to Android's Interpolator, so animations can use it. Each curve value is
 * cast to float.
 */
package app.core;

import androidx.constraintlayout.core.motion.utils.Easing;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {
    public final Easing delegate;

    public DelegatingInterpolator(Easing delegate) {
        this.delegate = delegate;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) delegate.get(input);
    }
}

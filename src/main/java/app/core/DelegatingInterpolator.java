/*
 * Adapts a TimingCurve to Android's Interpolator, so animations can use it. Each curve value is
 * cast to float.
 */
package app.core;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {
    public final TimingCurve delegate;

    public DelegatingInterpolator(TimingCurve delegate) {
        this.delegate = delegate;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) delegate.interpolate(input);
    }
}

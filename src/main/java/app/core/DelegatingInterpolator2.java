/*
 * Adapts a TimingCurve to Android's Interpolator by evaluating delegate.valueAt at the animation
 * fraction and narrowing the result to float.
 */
package app.core;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator2 implements Interpolator {
    public final TimingCurve delegate;

    public DelegatingInterpolator2(TimingCurve delegate) {
        this.delegate = delegate;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) delegate.valueAt(input);
    }
}

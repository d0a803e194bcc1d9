/*
 * Wraps an interpolator and mirrors its output as 1 minus the delegate's value, so a curve running
 * from 0 to 1 runs from 1 to 0.
 */
package app.core;

import android.animation.TimeInterpolator;

public final class ReversedInterpolator implements TimeInterpolator {

    public final TimeInterpolator delegate;

    public ReversedInterpolator(TimeInterpolator delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps only when b is false; when b is true the same interpolator comes back.
     */
    public static TimeInterpolator wrapIfNeeded(boolean b, TimeInterpolator timeInterpolator) {
        if (!b) {
            return new ReversedInterpolator(timeInterpolator);
        }
        return timeInterpolator;
    }

    @Override
    public final float getInterpolation(float input) {
        return 1.0f - this.delegate.getInterpolation(input);
    }
}

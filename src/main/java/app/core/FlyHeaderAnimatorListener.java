/*
 * Passes each animation frame's value to the FlyRefreshHeader as a drag movement, with the
 * dragging flag true and the remaining arguments zero.
 */
package app.core;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.FlyRefreshHeader;

public final class FlyHeaderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final FlyRefreshHeader header;

    public FlyHeaderAnimatorListener(FlyRefreshHeader header) {
        this.header = header;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, as one made with ValueAnimator.ofFloat does;
        // otherwise this cast throws.
        float value = (Float) animator.getAnimatedValue();
        this.header.onMoving(true, value, 0, 0, 0);
    }
}

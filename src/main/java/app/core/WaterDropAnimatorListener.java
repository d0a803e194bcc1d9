/*
 * Updates a WaterDropView on every animation frame: the animator's value is used as a fraction to
 * interpolate the radii of d and e and the y of e, and then a redraw is posted.
 */
package app.core;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waterdrop.WaterDropView;

/**
 * 加载动画监听器。
 */
public final class WaterDropAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // WaterDropView实例。
    public final WaterDropView view;

    /**
     * 通过WaterDropView实例构造监听器。
     *
     * @param view WaterDropView实例。
     */
    public WaterDropAnimatorListener(final WaterDropView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        final float fraction = (Float) animation.getAnimatedValue();
        // Example: at fraction 0, d.radius is h and e.radius is h. At fraction 1, d.radius is
        // 0.75·h, e.radius is i, and e.y sits 4·h past d.y.
        view.d.radius = (float) (view.h - 0.25D * fraction * view.h);
        view.e.radius = view.h + (view.i - view.h) *
                fraction;
        view.e.y = view.d.y +
                fraction * 4.0F * view.h;
        view.postInvalidate();
    }
}

/*
 * Drives two kinds of animation from one ValueAnimator listener, with the target chosen by the
 * mode given at construction. Mode 0 fades a ClearTextEndIconDelegate's icon, and any other mode
 * moves a ProgressDrawable's progress.
 */
package app.core;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public AnimationUpdateListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must yield Float values and the target must match the mode, otherwise the
        // casts throw.
        switch (mode) {
            case 0: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                delegate.getClass();
                float alpha = ((Float) animator.getAnimatedValue()).floatValue();
                delegate.iconView.setAlpha(alpha);
                break;
            }
            default: {
                ProgressDrawable drawable = (ProgressDrawable) target;
                float highlightedMark = ((Float) animator.getAnimatedValue()).floatValue();
                // Redraw is requested only when the value actually changes, so repeated equal
                // frames cost nothing.
                if (drawable.progress != highlightedMark) {
                    drawable.progress = highlightedMark;
                    drawable.invalidateSelf();
                }
            }
        }
    }
}

/*
 * Runs when the ToggleAnimator's animation ends and tears down its animator. It strips the
 * animator's update and lifecycle listeners, then sets the animator reference to null. Finally it
 * notifies the target's mViewStateListener, if one is set. The listeners must be removed while
 * getAnimator still returns the animator, which is why that happens before setAnimator clears it.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    final ToggleAnimator toggleAnimator;

    public AnimatorEndListener(final ToggleAnimator toggleAnimator) {
        this.toggleAnimator = toggleAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ToggleAnimator.getAnimator(this.toggleAnimator).removeAllUpdateListeners();
        ToggleAnimator.getAnimator(this.toggleAnimator).removeAllListeners();
        ToggleAnimator.setAnimator(this.toggleAnimator, null);
        if (ToggleAnimator.getTarget(this.toggleAnimator).mViewStateListener != null) {
            ToggleAnimator.getTarget(this.toggleAnimator).mViewStateListener.onStateChanged();
        }

    }
}

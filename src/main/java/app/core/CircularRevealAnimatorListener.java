/*
 * Ties a reveal widget's drawing cache to one animation's lifetime: the cache is built when the
 * animation starts and released when it ends, so it exists only while the reveal runs.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;

    public CircularRevealAnimatorListener(CircularRevealWidget revealView) {
        this.revealView = revealView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.revealView.destroyCircularRevealCache();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.revealView.buildCircularRevealCache();
    }
}

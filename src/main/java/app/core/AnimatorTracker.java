/*
 * Keeps a list of tracked entries and a current animator field. One shared listener clears that
 * field when the same animator ends. trackAnimator attaches the listener to the given animator and
 * appends a new empty entry.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorTracker {
    public final ArrayList<TrackedAnimator> entries = new ArrayList<>();
    public ValueAnimator animator = null;
    public final AnimatorListenerAdapter animationListener = new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animation) {
            // Identity check, so that an earlier animator ending does not clear a different
            // animator stored in the field.
            if (animator == animation) {
                animator = null;
            }
        }
    };
    public static final class TrackedAnimator {
    }
    public final void trackAnimator(int[] originalColors, ValueAnimator animator) {
        AnimatorTracker.TrackedAnimator entry = new AnimatorTracker.TrackedAnimator();
        animator.addListener(this.animationListener);
        this.entries.add(entry);
    }
}

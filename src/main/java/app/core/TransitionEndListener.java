/*
 * Animator listener that calls the transition's m() when an animation ends, then removes itself so
 * a reused animator does not call it again.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.transition.Transition;

public final class TransitionEndListener extends AnimatorListenerAdapter {
   public final Transition transition;

   public TransitionEndListener(Transition transition) {
      this.transition = transition;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.transition.m();
      animator.removeListener(this);
   }
}

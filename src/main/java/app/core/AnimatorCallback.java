/*
 * Contract for an animation owner: prepare, start with an Animator, end or cancel, then report
 * whether it is running, its duration and its AnimatorSet.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;

public abstract interface AnimatorCallback {

    void onAnimationPrepare();

    void onAnimationStart(Animator animator);

    void onAnimationEnd();

    void onAnimationCancel();

    boolean isAnimating();

    int getDuration();

    AnimatorSet getAnimatorSet();
}

/*
 * Drives the repeat cycle of a SpinnerDrawable's animator. Each repeat finishes the frame, turns
 * the current trim and rotation into the next start values, and moves to the next colour.
 */
package app.core;

import android.animation.Animator;

public final class SpinnerAnimationListener implements Animator.AnimatorListener {
    public final SpinnerDrawable owner;
    public final SpinnerDrawable.SpinnerState state;

    public SpinnerAnimationListener(SpinnerDrawable spinnerDrawable, SpinnerDrawable.SpinnerState spinnerState) {
        this.owner = spinnerDrawable;
        this.state = spinnerState;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        owner.rotationOffset = 0.0f;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        owner.updateAnimation(1.0f, state, true);
        state.startTrim = state.trimStart;
        state.endTrim = state.trimEnd;
        state.startAngle = state.rotationAngle;
        // The modulo wraps the colour index, so with three colours index 2 goes back to 0.
        state.setColorIndex((state.colorIndex + 1) % state.colors.length);
        // While finishing, the animator restarts with duration 1332 and rotationOffset stays
        // unchanged; otherwise it grows by one per repeat and resets to 0 on start.
        if (owner.finishing) {
            owner.finishing = false;
            animator.cancel();
            animator.setDuration(1332);
            animator.start();
            if (state.showArrow) {
                state.showArrow = false;
                return;
            }
            return;
        }
        owner.rotationOffset += 1.0f;
    }
}

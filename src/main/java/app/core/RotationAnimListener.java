/*
 * Drives the repeating spin of the progress ring. On each repeat it saves the current trims and
 * rotation as the new starting values, moves to the next colour, and either ends a finishing pass
 * or counts one more rotation.
 */
package app.core;

import android.view.animation.Animation;

public final class RotationAnimListener implements Animation.AnimationListener {
    public final ProgressRingDrawable       owner;
    public final ProgressRingDrawable.State state;

    public RotationAnimListener(ProgressRingDrawable drawable, ProgressRingDrawable.State state) {
        this.owner = drawable;
        this.state = state;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Each new run counts rotations from zero.
        owner.rotationCount = 0.0f;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        state.startingStartTrim = state.startTrim;
        state.startingEndTrim = state.endTrim;
        state.startingRotation = state.rotation;
        // The colour index wraps around; with 3 colours, for example, index 2 goes back to 0.
        state.colorIndex = (state.colorIndex + 1) % state.colors.length;
        state.currentColor = state.colors[state.colorIndex];
        // The next arc starts where the previous one ended.
        state.startTrim = state.startingEndTrim;
        ProgressRingDrawable drawable = owner;
        // A finishing pass resets the duration to 1332, hides the arrow and leaves rotationCount
        // unchanged.
        if (drawable.finishing) {
            drawable.finishing = false;
            animation.setDuration(1332);
            drawable.showArrow(false);
            return;
        }
        // The count wraps at 5; for example, 4 becomes 0.
        drawable.rotationCount = (drawable.rotationCount + 1.0f) % 5.0f;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }
}

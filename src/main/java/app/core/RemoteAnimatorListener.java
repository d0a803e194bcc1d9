/*
 * Animation listener for RemoteDesktopActivity that sets the activity's B flag once an animation
 * ends; start, repeat and cancel do nothing.
 */
package app.core;

import android.animation.Animator;

import com.brivatia.sunlogincontroldemo.RemoteDesktopActivity;

public final class RemoteAnimatorListener implements Animator.AnimatorListener {
    public final RemoteDesktopActivity activity;

    public RemoteAnimatorListener(RemoteDesktopActivity remoteDesktopActivity) {
        this.activity = remoteDesktopActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so B becomes true in that case too.
        this.activity.B = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}

/*
 * Forwards animator lifecycle events to an AnimationCallback. Start calls onAnimationStart, cancel
 * calls onShow with the target view, and end calls onHide with it.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationCallback callback;
    public final View target;

    public AnimatorCallbackAdapter(AnimationCallback callback, View element) {
        this.callback = callback;
        this.target = element;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation reaches both
        // onShow and onHide.
        this.callback.onShow(target);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callback.onHide(target);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.callback.onAnimationStart();
    }
}

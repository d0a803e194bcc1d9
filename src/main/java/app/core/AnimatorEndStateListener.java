/*
 * Bridges animator events to an image preview animation. Start and end are first forwarded to an
 * optional callback and then recorded in the preview's state field, using its outAnimationStart
 * and outAnimationDone values. Repeat and cancel events are ignored.
 */
package app.core;

import android.animation.Animator;

public final class AnimatorEndStateListener implements Animator.AnimatorListener {
    final ImagePreviewAnimation imagePreviewAnimation;
    final ImagePreviewAnimation.AnimationCallback listener;

    public AnimatorEndStateListener(ImagePreviewAnimation imagePreviewAnimation, ImagePreviewAnimation.AnimationCallback callBack) {
        this.imagePreviewAnimation = imagePreviewAnimation;
        this.listener = callBack;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator) {}

    @Override
    public final void onAnimationEnd(Animator animator) {
        ImagePreviewAnimation.AnimationCallback callback = listener;
        // The callback is optional; when it is null, the state update still runs.
        if (callback != null) {
            callback.onAnimationEnd();
        }
        // The state is set after the callback runs, so the callback still sees the earlier state.
        imagePreviewAnimation.state = imagePreviewAnimation.outAnimationDone;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ImagePreviewAnimation.AnimationCallback callback = listener;
        if (callback != null) {
            callback.onAnimationStart();
        }

        imagePreviewAnimation.state = imagePreviewAnimation.outAnimationStart;
    }
}

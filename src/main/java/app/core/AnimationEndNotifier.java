/*
 * When the wrapped gift animation ends, tells every registered end listener in the collection's
 * iteration order, passing the gift animator itself.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndNotifier extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animator) {
        for (ResultListener endListener : this.giftAnimator.endListeners) {
            endListener.onResult(this.giftAnimator);
        }
    }

    public AnimationEndNotifier(BSRGiftAnimator giftAnimator) {
        this.giftAnimator = giftAnimator;
    }

    final BSRGiftAnimator giftAnimator;
}

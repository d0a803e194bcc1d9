/*
 * Drives a ProgressDrawable's ring across animation cycles. At start the drawable's rotation
 * counter is zeroed. On each repeat the ring is reset and its trims are re-applied.
 */
package app.core;

import android.view.animation.Animation;

public final class RingAnimationListener implements Animation.AnimationListener {
    final ProgressDrawable.Ring val$ring;
    final ProgressDrawable this$0;
    public RingAnimationListener(final ProgressDrawable this$0, final ProgressDrawable.Ring val$ring) {

        this.this$0 = this$0;
        this.val$ring = val$ring;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        this.val$ring.reset();
        this.val$ring.setStartTrim(this.val$ring.getStartTrim());
        this.val$ring.setEndTrim(this.val$ring.getEndTrim());
        // While finishing, the flag is cleared, the duration returns to 1332 ms and the arrow is
        // hidden. Otherwise the rotation counter advances and wraps at 5, so 4 becomes (4+1)%5 =
        // 0.
        if (this.this$0.mFinishing) {
            this.this$0.mFinishing = false;
            animation.setDuration(1332L);
            this.val$ring.setShowArrow(false);
        } else {
            ProgressDrawable.setRotation(this.this$0, (ProgressDrawable.getRotation(this.this$0) + 1.0f) % 5.0f);
        }
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        ProgressDrawable.setRotation(this.this$0, 0.0f);
    }
}

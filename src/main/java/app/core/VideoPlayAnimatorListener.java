/*
 * Reacts only to the end of an animation on the video player screen, clearing the root view's
 * background and hiding the image view; start, repeat and cancel do nothing.
 */
package app.core;

import android.animation.Animator;

import android.view.View;
import com.yuntongxun.plugin.gallery.videoplay.VideoPlyerActivity;

public final class VideoPlayAnimatorListener implements Animator.AnimatorListener {
    final VideoPlyerActivity activity;

    public VideoPlayAnimatorListener(VideoPlyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        VideoPlyerActivity.getRootView(this.activity).setBackgroundDrawable(null);
        // Visibility 4 is View.INVISIBLE, so the image view keeps its layout space; its alpha goes
        // back to 1 so it is fully opaque when shown again.
        VideoPlyerActivity.getImageView(this.activity).setVisibility(View.INVISIBLE);
        VideoPlyerActivity.getImageView(this.activity).setAlpha(1.0f);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}

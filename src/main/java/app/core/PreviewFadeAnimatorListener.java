/*
 * Finishes the fade from the transition view to the media preview. Only the end of the animation
 * has work; the other callbacks are empty.
 */
package app.core;

import android.animation.Animator;

import android.view.View;
import com.yuntongxun.plugin.gallery.MediasPreviewActivity;

public final class PreviewFadeAnimatorListener implements Animator.AnimatorListener {
    final MediasPreviewActivity activity;

    public PreviewFadeAnimatorListener(MediasPreviewActivity mediasPreviewActivity) {
        this.activity = mediasPreviewActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The transition view is made INVISIBLE, which keeps its layout space, and its alpha and
        // opaque black background are reset for its next use.
        MediasPreviewActivity.getTransitionView(this.activity).setVisibility(View.INVISIBLE);
        MediasPreviewActivity.getTransitionView(this.activity).setAlpha(1.0f);
        MediasPreviewActivity.getTransitionView(this.activity).setBackgroundColor(-16777216);
        MediasPreviewActivity.getPreviewView(this.activity).setVisibility(View.VISIBLE);
        // The preview is shown now, and made visible again 300 ms later by ShowViewTask.
        MediasPreviewActivity.getPreviewView(this.activity).postDelayed(new ShowViewTask(this), 300L);
    }
}

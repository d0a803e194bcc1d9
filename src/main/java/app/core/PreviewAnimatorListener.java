/*
 * Cleans up once the preview animation ends, so the next run starts from a known state.
 */
package app.core;

import android.animation.Animator;

import android.view.View;
import com.yuntongxun.plugin.gallery.MediasPreviewActivity;

public final class PreviewAnimatorListener implements Animator.AnimatorListener {

    final MediasPreviewActivity activity;

    public PreviewAnimatorListener(MediasPreviewActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationEnd(Animator animator) {
        // Clears the content background, hides the animated view with 4 (View.INVISIBLE, which
        // keeps its layout space) and restores full alpha. A cancelled animation does not run this
        // cleanup.
        MediasPreviewActivity.getContentLayout(this.activity).setBackgroundDrawable(null);
        MediasPreviewActivity.getAnimView(this.activity).setVisibility(View.INVISIBLE);
        MediasPreviewActivity.getAnimView(this.activity).setAlpha(1.0f);
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }
}

/*
 * Ends the zoom-out started by SightVideoPlayUI.animateBack: when the animation finishes it hides
 * the parent of the page root view and posts a FinishActivityRunnable to the activity's handler.
 */
package com.yuntongxun.plugin.im.ui.sight;

import android.view.View;
import android.view.ViewGroup;

import app.core.ImagePreviewAnimation;

/**
 * A simple listener to finish the activity once the exit animation completes.
 */
public final class PreviewAnimationEndListener implements ImagePreviewAnimation.AnimationCallback {
    /**
     * Read by FinishActivityRunnable to finish this activity.
     */
    final SightVideoPlayUI activity;

    public PreviewAnimationEndListener(SightVideoPlayUI activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart() {
    }

    @Override
    public final void onAnimationEnd() {
        final ViewGroup rootViewGroup = (ViewGroup) SightVideoPlayUI.getPageRootView(activity).getParent();
        rootViewGroup.setVisibility(View.GONE);
        SightVideoPlayUI.getHandler(activity).post(new FinishActivityRunnable(this));
    }
}

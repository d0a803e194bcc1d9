/*
 * Completes the expand of an ImageFolderMgrView when the slide-up animation ends. It marks the
 * view expanded and clears the in-animation flag, so toggleExpanded accepts the next request.
 */
package com.yuntongxun.plugin.gallery.ui;

import android.view.animation.Animation;

public final class ExpandAnimationListener implements Animation.AnimationListener {

    final ImageFolderMgrView folderView;

    public ExpandAnimationListener(ImageFolderMgrView folderView) {
        this.folderView = folderView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The frame was made visible before the animation began, so only the flags change here.
        folderView.mExpanded = true;
        folderView.mAnimation = false;
    }
}

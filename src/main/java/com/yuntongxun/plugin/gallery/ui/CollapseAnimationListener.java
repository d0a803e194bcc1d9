/*
 * Completes the collapse of an ImageFolderMgrView. When the slide-down animation ends, it hides
 * the overlay frame and clears both the expanded and in-animation flags, so the next toggle can
 * run.
 */
package com.yuntongxun.plugin.gallery.ui;

import android.view.View;
import android.view.animation.Animation;

public final class CollapseAnimationListener implements Animation.AnimationListener {

    final ImageFolderMgrView folderView;

    public CollapseAnimationListener(ImageFolderMgrView folderView) {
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
        // Hiding the frame only at the end keeps the list visible while it slides out.
        folderView.mFrameLayout.setVisibility(View.GONE);
        folderView.mExpanded = false;
        folderView.mAnimation = false;
    }
}

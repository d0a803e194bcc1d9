/*
 * Callback for the gallery's image-preview exit animation: hides the page control when the
 * animation starts, then hides the pager's container and finishes the gallery once it ends.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.view.View;
import android.view.ViewGroup;

import app.core.ImagePreviewAnimation;

public final class GalleryAnimationListener implements ImagePreviewAnimation.AnimationCallback {

    final ECImageGalleryPagerActivity2 galleryActivity;

    public GalleryAnimationListener(ECImageGalleryPagerActivity2 activity) {
        this.galleryActivity = activity;
    }

    @Override
    public final void onAnimationStart() {
        galleryActivity.pageControlView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationEnd() {
        ((ViewGroup) galleryActivity.pageRootView.getParent()).setVisibility(View.GONE);
        // Posting to the handler runs the finish on a later pass of the message queue, after this
        // callback has returned.
        galleryActivity.handler.post(new FinishActivityRunnable(this));
    }
}

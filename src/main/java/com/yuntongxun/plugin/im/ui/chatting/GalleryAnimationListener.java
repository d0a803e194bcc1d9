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
        ECImageGalleryPagerActivity2.getPageControlView(galleryActivity).setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationEnd() {
        ((ViewGroup) ECImageGalleryPagerActivity2.getPageRootView(galleryActivity).getParent()).setVisibility(View.GONE);
        // Posting to the handler runs the finish on a later pass of the message queue, after this
        // callback has returned.
        ECImageGalleryPagerActivity2.getHandler(galleryActivity).post(new FinishActivityRunnable(this));
    }
}

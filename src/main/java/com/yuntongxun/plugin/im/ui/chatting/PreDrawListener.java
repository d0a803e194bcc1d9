/*
 * Waits for the gallery's root view to be measured, stores its size on the activity and starts the
 * zoom-in from the thumbnail.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ECImageGalleryPagerActivity2 gallery;

    public PreDrawListener(ECImageGalleryPagerActivity2 gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public final boolean onPreDraw() {
        // Removes itself first so the zoom-in starts only once.
        ECImageGalleryPagerActivity2.getPageRootView(this.gallery).
                getViewTreeObserver().removeOnPreDrawListener(this);
        ECImageGalleryPagerActivity2.setPagerWidth(this.gallery, ECImageGalleryPagerActivity2.getPageRootView(this.gallery).getWidth());
        ECImageGalleryPagerActivity2.setPagerHeight(this.gallery, ECImageGalleryPagerActivity2.getPageRootView(this.gallery).getHeight());
        ECImageGalleryPagerActivity2.getPreviewAnimation(this.gallery).setViewSize(ECImageGalleryPagerActivity2.getPagerWidth(this.gallery), ECImageGalleryPagerActivity2.getPagerHeight(this.gallery));
        ECImageGalleryPagerActivity2.getPreviewAnimation(this.gallery).animateIn(ECImageGalleryPagerActivity2.getPageRootView(this.gallery), ECImageGalleryPagerActivity2.getPreviewHolder(this.gallery),
                new PreviewAnimationListener(this));
        // Returning false cancels this draw pass, so the first frame drawn is the animated one.
        return false;
    }
}

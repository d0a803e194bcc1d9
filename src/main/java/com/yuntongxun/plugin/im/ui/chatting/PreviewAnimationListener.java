/*
 * Shows the gallery's page control bar once the zoom-in animation ends; onStart did not make it
 * visible on a fresh launch.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.view.View;

import app.core.ImagePreviewAnimation;

public final class PreviewAnimationListener implements ImagePreviewAnimation.AnimationCallback {
    final PreDrawListener preDrawListener;

    public PreviewAnimationListener(PreDrawListener preDrawListener) {
        super();
        this.preDrawListener = preDrawListener;
    }

    @Override
    public final void onAnimationStart() {

    }

    @Override
    public final void onAnimationEnd() {
        if(ECImageGalleryPagerActivity2.getPageControlView(preDrawListener.gallery) != null) {
            ECImageGalleryPagerActivity2.getPageControlView(preDrawListener.gallery).setVisibility(View.VISIBLE);
        }
    }
}

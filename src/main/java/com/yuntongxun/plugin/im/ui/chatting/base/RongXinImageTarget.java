/*
 * Receives images for RongXinImageView.loadUrl: the loaded resource is set as the view's drawable,
 * and then the view's ready listener, if one is set, is notified.
 */
package com.yuntongxun.plugin.im.ui.chatting.base;

import android.graphics.drawable.Drawable;

import app.core.AnimatableImageTarget;
import app.core.ImageLoadHelper;

public final class RongXinImageTarget extends AnimatableImageTarget {
    private final RongXinImageView imageView;

    @Override
    public final void onImageReady(Object resource) {
        // The cast matches the Drawable request that loadUrl builds.
        Drawable drawable = (Drawable) resource;
        this.imageView.setImageDrawable(drawable);
        if (RongXinImageView.getListener(this.imageView) != null) {
            ((ImageLoadHelper.ReadyCallback) RongXinImageView.getListener(this.imageView)).notifyReady();
        }
    }

    /**
     * At the only shown call site both arguments are the same view; the second goes to the
     * superclass and the first receives the image.
     */
    public RongXinImageTarget(RongXinImageView imageView, RongXinImageView view) {
        super(view);
        this.imageView = imageView;
    }
}

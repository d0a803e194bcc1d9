/*
 * Receives images for RongXinImageView.loadUrl: the loaded resource is set as the view's drawable,
 * and then the view's ready listener, if one is set, is notified (not when a load start or clear
 * empties the view).
 */
package com.yuntongxun.plugin.im.ui.chatting.base;

import android.graphics.drawable.Drawable;

import app.core.AnimatableImageTarget;

public final class RongXinImageTarget extends AnimatableImageTarget {
    private final RongXinImageView imageView;

    @Override
    public final void setResource(Object resource) {
        // The cast matches the Drawable request that loadUrl builds.
        Drawable drawable = (Drawable) resource;
        this.imageView.setImageDrawable(drawable);
        if (drawable != null && RongXinImageView.getListener(this.imageView) != null) {
            RongXinImageView.getListener(this.imageView).onImageBitmapReady();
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

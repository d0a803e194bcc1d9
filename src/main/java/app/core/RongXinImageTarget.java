/*
 * An image-load target that puts the loaded drawable on a RongXinImageView.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.yuntongxun.plugin.im.ui.chatting.base.RongXinImageView;

public final class RongXinImageTarget extends AnimatableImageTarget {
    private final RongXinImageView outer;

    public RongXinImageTarget(RongXinImageView rongXinImageView, RongXinImageView rongXinImageView1) {
        // The base target receives the second view, while setResource writes to the first.
        super(rongXinImageView1);
        outer = rongXinImageView;
    }

    @Override
    public void setResource(Object resource) {
        // The resource is cast to Drawable, so any other type throws ClassCastException.
        outer.setImageDrawable((Drawable) resource);
    }
}

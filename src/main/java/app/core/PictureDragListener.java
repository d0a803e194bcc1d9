/*
 * Connects a draggable frame to a picture gallery fragment. Dragging is allowed only while the
 * fragment has an image view, and on each drag update the listener toggles the fragment's click
 * interception and passes the alpha to the fragment's attach listener.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout;
import com.yuntongxun.plugin.gallery.picture.PictureGalleryFragment;

public final class PictureDragListener implements RXDragFrameLayout.OnDragListener {
    final PictureGalleryFragment fragment;

    public PictureDragListener(PictureGalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override
    public final boolean canDrag() {
        // The scale is logged only when the image view exists, so no call is made on null; the
        // return value repeats the same check.
        if (PictureGalleryFragment.getImageView(this.fragment) != null) {
            Logger6.logVerboseTagged(
                    "RongXin.NewViewPictureFragment",
                    "mImageView.getScale():" + PictureGalleryFragment.getImageView(this.fragment).getScale());
        }
        return PictureGalleryFragment.getImageView(this.fragment) != null;
    }

    @Override
    public void onDispatchMotionEvent(RXDragFrameLayout layout,
            float alpha) {
        Logger6.logVerboseFormatted("RongXin.NewViewPictureFragment", "alpha %f", alpha);
        Log.e("DragTrace", "alpha %f:" + alpha);

        boolean b;
        // Below full alpha, clicks are intercepted: an alpha of 0.6 sets true, and 1.0 sets false.
        if (alpha < 1) {
            b = true;
        } else {
            b = false;
        }
        PictureGalleryFragment.setInterceptClick(this.fragment, b);

        // The alpha is forwarded only when a listener is set.
        if (PictureGalleryFragment.getOnAttachListener(this.fragment) != null) {
            PictureGalleryFragment.getOnAttachListener(this.fragment).onZoomChanged(alpha);
        }
    }
}

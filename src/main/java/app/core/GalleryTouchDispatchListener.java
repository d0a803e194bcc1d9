/*
 * Drag-to-close of a gallery page (RXDragFrameLayout): the page may be dragged while the picture
 * is not zoomed in, and the drag's fade value goes to the gallery screen, which fades its
 * background with it.
 */
package app.core;

import com.yuntongxun.plugin.common.view.photoview.PhotoView;
import com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout;

public final class GalleryTouchDispatchListener implements RXDragFrameLayout.OnDragListener {
    final ImageGalleryFragment fragment;

    public GalleryTouchDispatchListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canDrag() {
        PhotoView photoView = ImageGalleryFragment.getPhotoView(fragment);
        return photoView == null || photoView.getScale() <= 1.01f;
    }

    @Override
    public void onDispatchMotionEvent(RXDragFrameLayout layout, float alpha) {
        ZoomCallback callback = ImageGalleryFragment.getOnAttachListener(fragment);
        if (callback != null) {
            callback.onZoomChanged(alpha);
        }
    }
}

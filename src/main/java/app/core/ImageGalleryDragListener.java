/*
 * Allows an RXDragFrameLayout drag only while the fragment's photo view exists and is unzoomed.
 * During a drag it relays the layout's alpha to the fragment: clicks are intercepted while alpha
 * is below 1, and the attach listener receives each value through onZoomChanged.
 */
package app.core;

import com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout;

public final class ImageGalleryDragListener implements RXDragFrameLayout.OnDragListener {
    final ImageGalleryFragment fragment;

    public ImageGalleryDragListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout.OnDragListener
    public final boolean canDrag() {
        if (ImageGalleryFragment.getPhotoView(fragment) != null) {
            // This is an exact float compare. Any scale other than exactly 1.0, such as 1.01 after
            // a pinch, blocks dragging.
            return ImageGalleryFragment.getPhotoView(fragment).getScale() == 1.0f;
        }
        return false;
    }

    @Override // com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout.OnDragListener
    public void onDispatchMotionEvent(RXDragFrameLayout rXDragFrameLayout, float alpha) {
        Logger6.logVerboseFormatted("ImageGalleryFragment", "alpha %f", Float.valueOf(alpha));
        // Any alpha below 1.0 sets click interception, and 1.0 or above clears it, so the flag
        // follows every motion event.
        if (alpha < 1.0f) {
            ImageGalleryFragment.setInterceptClick(fragment, true);
        } else {
            ImageGalleryFragment.setInterceptClick(fragment, false);
        }
        if (ImageGalleryFragment.getOnAttachListener(fragment) != null) {
            ImageGalleryFragment.getOnAttachListener(fragment).onZoomChanged(alpha);
        }
    }
}

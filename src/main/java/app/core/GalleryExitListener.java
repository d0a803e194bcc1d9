/*
 * A gallery page was dragged far enough to close: the gallery screen runs its closing animation
 * back to the picture in the chat.
 */
package app.core;

import com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout;
import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class GalleryExitListener implements RXDragFrameLayout.OnExitListener {
    final ImageGalleryFragment fragment;

    public GalleryExitListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onExit() {
        if (fragment.getActivity() instanceof ECImageGalleryPagerActivity2) {
            ((ECImageGalleryPagerActivity2) fragment.getActivity()).finishPreview();
        }
    }
}

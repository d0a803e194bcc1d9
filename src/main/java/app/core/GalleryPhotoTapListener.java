/*
 * A tap on the photo view of a gallery page closes the gallery with its animation back to the
 * chat, unless a long press just handled the touch.
 */
package app.core;

import com.yuntongxun.plugin.common.view.photoview.listener.OnViewExitListener;
import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class GalleryPhotoTapListener implements OnViewExitListener {
    final ImageGalleryFragment fragment;

    public GalleryPhotoTapListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewExit() {
        if (ImageGalleryFragment.isInterceptClick(fragment)) {
            ImageGalleryFragment.setInterceptClick(fragment, false);
            return;
        }
        if (fragment.getActivity() instanceof ECImageGalleryPagerActivity2) {
            ((ECImageGalleryPagerActivity2) fragment.getActivity()).finishPreview();
        }
    }
}

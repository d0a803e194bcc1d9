/*
 * When the drag frame calls a(), this ends the preview if the fragment's host is an
 * ECImageGalleryPagerActivity2 and then clears the fragment's click interception, even when there
 * is no host.
 */
package app.core;

import com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout;
import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class GalleryDragListener implements RXDragFrameLayout.OnExitListener {

    final ImageGalleryFragment fragment;

    public GalleryDragListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onExit() {
        if (fragment.getActivity()!=null && fragment.getActivity() instanceof ECImageGalleryPagerActivity2){
            ((ECImageGalleryPagerActivity2) fragment.getActivity()).finishPreview();
        }
        ImageGalleryFragment.setInterceptClick(fragment,false);
    }
}

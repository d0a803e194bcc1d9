/*
 * A tap on the large-picture view (subsampling view) or the video view of a gallery page closes the gallery with
 * its animation back to the chat, unless a long press just handled the touch.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class ImageViewClickListener implements View.OnClickListener {
    final ImageGalleryFragment fragment;

    public ImageViewClickListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (ImageGalleryFragment.isInterceptClick(fragment)) {
            ImageGalleryFragment.setInterceptClick(fragment, false);
            return;
        }
        if (fragment.getActivity() instanceof ECImageGalleryPagerActivity2) {
            ((ECImageGalleryPagerActivity2) fragment.getActivity()).finishPreview();
        }
    }
}

/*
 * Handles a long press on a gallery image by passing the fragment's message to the hosting pager
 * activity, unless the fragment reports that clicks are being intercepted.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class ImageGalleryLongClickListener implements View.OnLongClickListener {

    final ImageGalleryFragment fragment;

    public ImageGalleryLongClickListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (ImageGalleryFragment.isInterceptClick(fragment)) {
            return true;
        }
        if (fragment.getActivity() != null && fragment.getActivity()
                instanceof ECImageGalleryPagerActivity2) {

            ((ECImageGalleryPagerActivity2) fragment.getActivity())
                    .handleImageClick(ImageGalleryFragment.getMsg(fragment));
        }
        // Always returns true, so the press is consumed even when the host is not the pager
        // activity and nothing else happens.
        return true;
    }
}

/*
 * A long press on the video view of a gallery page opens the gallery's action menu for the page's
 * message (forward, save, collect; pictures are first scanned for a QR code). The press is
 * consumed, and the tap that ends it does not close the gallery.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class VideoLongClickListener implements View.OnLongClickListener {
    final ImageGalleryFragment fragment;

    public VideoLongClickListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        if (!(fragment.getActivity() instanceof ECImageGalleryPagerActivity2)
                || ImageGalleryFragment.getMsg(fragment) == null) {
            return false;
        }
        ImageGalleryFragment.setInterceptClick(fragment, true);
        ((ECImageGalleryPagerActivity2) fragment.getActivity()).handleImageClick(ImageGalleryFragment.getMsg(fragment));
        return true;
    }
}

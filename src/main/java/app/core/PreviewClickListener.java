/*
 * Click handler for a gallery image: it first resets the fragment's image to its fitted size, then
 * calls F2 on the hosting activity, but only when that activity is an
 * ECImageGalleryPagerActivity2.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class PreviewClickListener implements View.OnClickListener {
    final ImageGalleryFragment fragment;

    public PreviewClickListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.fitCenter();
        if (this.fragment.getActivity() != null && (this.fragment.getActivity() instanceof ECImageGalleryPagerActivity2)) {
            ((ECImageGalleryPagerActivity2) this.fragment.getActivity()).F2();
        }
    }
}

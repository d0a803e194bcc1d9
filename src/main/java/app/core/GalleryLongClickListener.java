/*
 * Handles a long press on a gallery image by passing the fragment's message to handleImageClick on
 * the hosting ECImageGalleryPagerActivity2.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class GalleryLongClickListener implements View.OnLongClickListener {
    final ImageGalleryFragment fragment;

    public GalleryLongClickListener(ImageGalleryFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final boolean onLongClick(View view) {
        // When the fragment intercepts clicks, the press is consumed with no action.
        if(ImageGalleryFragment.isInterceptClick(this.fragment)) return true;
        if(this.fragment.getActivity()!=null && this.fragment.getActivity() instanceof ECImageGalleryPagerActivity2)
        ((ECImageGalleryPagerActivity2)this.fragment.getActivity()).handleImageClick(ImageGalleryFragment.getMsg(this.fragment));
        // Returning true in every case consumes the long press, so no ordinary click follows it.
        return true;
    }
}

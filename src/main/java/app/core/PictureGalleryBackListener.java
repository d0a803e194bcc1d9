/*
 * When callback a() fires, recenters the fragment's image and then leaves the gallery. If the
 * image view has a transition name, it calls t2() on the hosting
 * MomentPictureGalleryPagerActivity; otherwise it finishes the activity directly.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.circle.MomentPictureGalleryPagerActivity;

public final class PictureGalleryBackListener implements com.yuntongxun.plugin.common.view.photoview.listener.OnViewExitListener {
    final MomentPictureFragment fragment;

    public PictureGalleryBackListener(MomentPictureFragment momentPictureFragment) {
        this.fragment = momentPictureFragment;
    }

    @Override
    public void onViewExit() {
        this.fragment.fitImageToCenter();
        if (!TextUtils.isEmpty(MomentPictureFragment.getImageView(this.fragment).getTransitionName())) {
            ((MomentPictureGalleryPagerActivity) this.fragment.getActivity()).onBackPressed();
        } else {
            this.fragment.getActivity().finish();
        }
    }
}

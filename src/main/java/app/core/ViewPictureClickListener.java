/*
 * Closes the picture preview on a click, unless the gallery fragment is intercepting clicks or its
 * host is not a ViewPictureActivity.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.gallery.picture.PictureGalleryFragment;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;

/**
 * 监听图片查看器的点击事件
 */
public final class ViewPictureClickListener implements View.OnClickListener {

    public ViewPictureClickListener(PictureGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The instanceof test is also false for a detached fragment, whose getActivity returns
        // null.
        if (!PictureGalleryFragment.isInterceptClick(fragment) &&
                fragment.getActivity() != null && fragment.getActivity() instanceof ViewPictureActivity) {
            ViewPictureActivity activity = (ViewPictureActivity) fragment.getActivity();
            activity.exitPreview();
        }
    }

    final PictureGalleryFragment fragment;

}

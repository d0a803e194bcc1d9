/*
 * On a click, calls exitPreview() on the hosting ViewPictureActivity, but only when isInterceptClick is false for
 * the fragment and the fragment's activity is of that type; otherwise the click does nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;
import com.yuntongxun.plugin.gallery.picture.PictureGalleryFragment;

public final class ViewPictureClickListener2 implements View.OnClickListener {

    final PictureGalleryFragment fragment;

    public ViewPictureClickListener2(PictureGalleryFragment pictureFragment) {
        this.fragment = pictureFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!PictureGalleryFragment.isInterceptClick(this.fragment) && this.fragment.getActivity() != null && (this.fragment.getActivity() instanceof ViewPictureActivity)) {
            ((ViewPictureActivity) this.fragment.getActivity()).exitPreview();
        }
    }
}

/*
 * Tap on the GIF view of a picture page (PictureGalleryFragment): leaves the picture viewer, as a
 * tap on the still picture does, unless a drag is being handled.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.gallery.picture.PictureGalleryFragment;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;

public final class GifClickListener implements View.OnClickListener {
    final PictureGalleryFragment fragment;

    public GifClickListener(PictureGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!PictureGalleryFragment.isInterceptClick(this.fragment) && this.fragment.getActivity() instanceof ViewPictureActivity) {
            ((ViewPictureActivity) this.fragment.getActivity()).exitPreview();
        }
    }
}

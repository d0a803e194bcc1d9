/*
 * Handles a long press on a gallery picture by passing the picture's url, path, type and extra
 * data, with the hosting activity, to the shared PictureCallbackHolder.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.gallery.picture.PictureGalleryFragment;

public final class PictureLongClickListener implements View.OnLongClickListener {
    public PictureLongClickListener(PictureGalleryFragment pictureGalleryFragment) {
        this.fragment = pictureGalleryFragment;
    }

    final PictureGalleryFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        // While the fragment intercepts clicks, the press is consumed and nothing is reported.
        if (PictureGalleryFragment.isInterceptClick(this.fragment)) {
            return true;
        }
        PictureCallbackHolder.getInstance().notifyPictureLongClick(this.fragment.getActivity(), PictureGalleryFragment.getPictureInfo(this.fragment) == null ? "" : PictureGalleryFragment.getPictureInfo(this.fragment).getUrl(), PictureGalleryFragment.getType(this.fragment), PictureGalleryFragment.getPictureInfo(this.fragment) == null ? "" : PictureGalleryFragment.getPictureInfo(this.fragment).getPath(), PictureGalleryFragment.getPictureInfo(this.fragment) == null ? "" : PictureGalleryFragment.getPictureInfo(this.fragment).getExtra());
        // Always true, so the long press is consumed and not treated as a normal click.
        return true;
    }
}

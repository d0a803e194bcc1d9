/*
 * Long-press handler for a picture gallery page. Unless the fragment is intercepting clicks, it
 * passes the picture's URL, type, local path and message id to the shared PictureCallbackHolder.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.gallery.picture.PictureGalleryFragment;

public final class PictureLongClickListener2 implements View.OnLongClickListener {
    final PictureGalleryFragment this$0;

    public PictureLongClickListener2(PictureGalleryFragment pictureGalleryFragment) {
        this.this$0 = pictureGalleryFragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (PictureGalleryFragment.isInterceptClick(this.this$0) || PictureGalleryFragment.getPictureInfo(this.this$0) == null) {
            // Returning true still consumes the long press even though nothing is reported.
            return true;
        }
        PictureCallbackHolder.getInstance().notifyPictureLongClick(this.this$0.getActivity(), PictureGalleryFragment.getPictureInfo(this.this$0).getUrl(), PictureGalleryFragment.getType(this.this$0), PictureGalleryFragment.getPictureInfo(this.this$0).getPath(), PictureGalleryFragment.getPictureInfo(this.this$0) == null ? "" : PictureGalleryFragment.getPictureInfo(this.this$0).getExtra());
        return true;
    }
}

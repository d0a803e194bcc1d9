/*
 * When the drag layout reports an exit, leaves preview through the host ViewPictureActivity, turns
 * off the fragment's click interception and logs "onExit" under tag "dev".
 */
package app.core;

import android.util.Log;

import com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout;
import com.yuntongxun.plugin.gallery.picture.PictureGalleryFragment;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;

public final class PictureExitListener implements RXDragFrameLayout.OnExitListener {
    final PictureGalleryFragment fragment;

    public PictureExitListener(PictureGalleryFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onExit() {
        ((ViewPictureActivity) this.fragment.getActivity()).exitPreview();
        PictureGalleryFragment.setInterceptClick(this.fragment, false);
        Log.e("dev", "onExit");
    }
}

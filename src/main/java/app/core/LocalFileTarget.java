/*
 * Receives a gallery page's local picture file from Glide and shows it the way its size needs
 * (ImageGalleryFragment.loadLocalImage). A failure shows the load-failed picture.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yuntongxun.plugin.im.R;

import java.io.File;

public final class LocalFileTarget extends CustomTarget<File> {
    final ImageGalleryFragment fragment;

    public LocalFileTarget(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        if (fragment.getActivity() != null && !fragment.isDetached()) {
            ImageGalleryFragment.loadLocalImage(fragment, resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (ImageGalleryFragment.getPhotoView(fragment) != null) {
            ImageGalleryFragment.getPhotoView(fragment).setImageResource(R.drawable.circle_image_load_fail);
        }
        if (ImageGalleryFragment.getProgressBar(fragment) != null) {
            ImageGalleryFragment.getProgressBar(fragment).setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}

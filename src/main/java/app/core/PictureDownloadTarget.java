/*
 * Receives the downloaded file of a remote picture page (PictureGalleryFragment) and shows it in
 * the page's zoomable view, which decodes it in tiles; the loading spinner goes away either way.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.yuntongxun.plugin.gallery.picture.PictureGalleryFragment;

import java.io.File;

public final class PictureDownloadTarget extends CustomTarget<File> {
    final PictureGalleryFragment fragment;

    public PictureDownloadTarget(PictureGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(File resource, Transition<? super File> transition) {
        hideProgress();
        if (PictureGalleryFragment.getImageView(fragment) != null) {
            PictureGalleryFragment.getImageView(fragment).setImage(ImageSource.uri(resource.getAbsolutePath()));
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        hideProgress();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    private void hideProgress() {
        if (PictureGalleryFragment.getProgressBar(fragment) != null) {
            PictureGalleryFragment.getProgressBar(fragment).setVisibility(View.GONE);
        }
    }
}

/*
 * Glide target of MomentPictureFragment's picture: the loaded picture goes into the zoomable image
 * view, and the fragment's loading spinner is hidden once the load ends, whether it succeeded or
 * failed.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PictureLoadTarget extends DrawableImageViewTarget {
    final MomentPictureFragment fragment;

    public PictureLoadTarget(MomentPictureFragment fragment, ImageView imageView) {
        super(imageView);
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        super.onResourceReady(resource, transition);
        hideLoading();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        hideLoading();
    }

    private void hideLoading() {
        if (MomentPictureFragment.getProgressBar(fragment) != null) {
            MomentPictureFragment.getProgressBar(fragment).setVisibility(View.GONE);
        }
    }
}

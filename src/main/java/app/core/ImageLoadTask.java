/*
 * Runnable that loads the current favorite's URL as a bitmap through Glide for the fragment's
 * activity and delivers it to an ImageTarget on the main-thread executor.
 */
package app.core;

import android.graphics.Bitmap;

public final class ImageLoadTask
implements Runnable {
    final FavoriteDetailFragment fragment;

    public ImageLoadTask(FavoriteDetailFragment favoriteDetailFragment) {
        this.fragment = favoriteDetailFragment;
    }

    @Override
    public final void run() {
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this.fragment.getActivity()).asBitmap().load(FavoriteDetailFragment.getFavorite(this.fragment).getUrl());
        // The ImageTarget keeps this task so it can reach the fragment when the bitmap arrives.
        requestBuilder.into(new ImageTarget(this));
    }
}

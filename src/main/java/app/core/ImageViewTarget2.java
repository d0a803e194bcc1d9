package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

/**
 * When the thumbnail bitmap arrives, this target resizes the fragment's video root view to its
 * measured width. The height is set to keep the bitmap's aspect ratio, and the bitmap is then
 * shown in the thumbnail view.
 */
public final class ImageViewTarget2 extends CustomTarget<Bitmap> {
    final FavoriteVideoDetailFragment fragment;

    public ImageViewTarget2(FavoriteVideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clearing does nothing, so the thumbnail keeps its last bitmap.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The width comes from the last measure pass, so a view that has not been measured yet
        // gets width and height 0.
        FavoriteVideoDetailFragment.setVideoWidth(this.fragment, FavoriteVideoDetailFragment.getVideoRootView(this.fragment).getMeasuredWidth());
        // Integer math truncates: a measured width of 1080 and a 1920x1080 bitmap give 1080 * 1080
        // / 1920 = 607. A bitmap width of 0 throws ArithmeticException.
        FavoriteVideoDetailFragment.setVideoHeight(this.fragment, (FavoriteVideoDetailFragment.getVideoWidth(this.fragment) * bitmapHeight) / bitmapWidth);
        // The root view's parent must be a LinearLayout, or this cast fails.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) FavoriteVideoDetailFragment.getVideoRootView(this.fragment).getLayoutParams();
        layoutParams.width = FavoriteVideoDetailFragment.getVideoWidth(this.fragment);
        layoutParams.height = FavoriteVideoDetailFragment.getVideoHeight(this.fragment);
        FavoriteVideoDetailFragment.getVideoRootView(this.fragment).setLayoutParams(layoutParams);
        FavoriteVideoDetailFragment.getThumbnailImageView(this.fragment).setImageBitmap(bitmap);
    }
}

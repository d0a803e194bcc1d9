/*
 * Glide target that sizes an image view from the loaded bitmap and then shows it. If both sides
 * are at most the value from MultiImageView.getMaxPictureSize, one side is fixed at 200dp and the other follows
 * the aspect ratio. Larger bitmaps are cropped from the top-left to that value, scaled to between
 * 75dp and 200dp per side, and center-cropped. Finally, a bitmap whose allocation reaches 50 MiB
 * is halved in each dimension before display.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yuntongxun.plugin.circle.view.imageView.ColorFilterImageView;
import com.yuntongxun.plugin.circle.view.imageView.MultiImageView;

public final class MultiImageLoadTarget2 extends com.bumptech.glide.request.target.SimpleTarget {
    final MultiImageView multiImageView;
    final ImageView imageView;

    public MultiImageLoadTarget2(MultiImageView multiImageView, ColorFilterImageView imageView) {
        super();
        this.multiImageView = multiImageView;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Do nothing
    }

    @Override
    public final void onResourceReady(Object bitmap, com.bumptech.glide.request.transition.Transition transition) {
        // The resource is cast to Bitmap, so this target only suits bitmap loads. Any other type
        // throws ClassCastException.
        Bitmap bitmap1 = (Bitmap) bitmap;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width;
        if (bitmap1.getHeight() <= MultiImageView.getMaxPictureSize(multiImageView) && bitmap1.getWidth() <= MultiImageView.getMaxPictureSize(multiImageView)) {
            final float density = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
            // This is 200dp in pixels, rounded; at density 2 it is 400.
            final int roundedWidth = Math.round(density * 200F);
            final float density1 = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
            final int roundedHeight = Math.round(density1 * 200F);
            final int sourceWidth = bitmap1.getWidth();
            final int sourceHeight = bitmap1.getHeight();
            int nextHeight;
            // Portrait source: the height is fixed at 200dp and the width follows the ratio. For
            // example, density 2 and a 300x600 bitmap give height 400 and width 400*300/600 = 200.
            if (sourceWidth < sourceHeight) {
                imageView.setMinimumHeight(roundedHeight);
                layoutParams.height = roundedHeight;
                width = (roundedHeight * sourceWidth) / sourceHeight;
                float width1 = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
                if (width > Math.round(width1 * 200F)) {
                    float width2 = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
                    width = Math.round(width2 * 200F);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // A zero source width would make the computed width 0, so the view falls back to a
                // 200dp width.
                if (sourceWidth != 0) {
                    imageView.setMinimumWidth(width);
                    layoutParams.width = width;
                } else {
                    imageView.setMinimumWidth(roundedWidth);
                    layoutParams.width = roundedWidth;
                }
                imageView.setLayoutParams(layoutParams);
            } else {
                // Landscape or square source: the width is fixed at 200dp and the height follows
                // the ratio. For example, density 2 and an 800x200 bitmap give width 400 and
                // height 400*200/800 = 100.
                imageView.setMinimumWidth(roundedWidth);
                layoutParams.width = roundedWidth;
                nextHeight = (roundedWidth
                     * sourceHeight)
                    /
                    sourceWidth;

                if (nextHeight > Math.round(
                    AppContextHolder.getContext().getResources().getDisplayMetrics().density
                        * 200F)) {
                    nextHeight = Math.round(
                        AppContextHolder.getContext().getResources().getDisplayMetrics().density
                            * 200F);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                if (sourceWidth != 0) {
                    imageView.setMinimumHeight(nextHeight);
                    layoutParams.height = nextHeight;
                } else {
                    imageView.setMinimumHeight(roundedHeight);
                    layoutParams.height = roundedHeight;
                }
                imageView.setLayoutParams(layoutParams);
            }
        } else {
            // Crop oversized bitmaps to the view's maximum size
            int cropHeight;
            if (bitmap1.getHeight() > MultiImageView.getMaxPictureSize(multiImageView)) {
                cropHeight = MultiImageView.getMaxPictureSize(multiImageView);
            } else {
                cropHeight = bitmap1.getHeight();
            }
            int cropWidth;
            if (bitmap1.getWidth() > MultiImageView.getMaxPictureSize(multiImageView)) {
                cropWidth = MultiImageView.getMaxPictureSize(multiImageView);
            } else {
                cropWidth = bitmap1.getWidth();
            }
            // This keeps the top-left region. Each side is clamped separately, so only an
            // oversized side is cut.
            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, cropWidth, cropHeight);
            int width3 = bitmap1.getWidth();
            int height3 = bitmap1.getHeight();
            float density = DensityUtils.getDensity(AppContextHolder.getContext());
            float maxSize = density * 200F;
            // This scales so the longer side becomes 200dp and keeps the ratio. For example,
            // density 2 (max 400) and a 1000x500 crop give scale 0.4 and a 400x200 result.
            if (width3 >= maxSize || height3 >= maxSize) {
                float scale;
                if (height3 > width3) {
                    scale = maxSize / (float) height3;
                } else {
                    scale = maxSize / (float) width3;
                }
                width3 = (int) ((float) width3 * scale);
                height3 = (int) ((float) height3 * scale);
            }
            // Each side is then raised to at least 75dp on its own, which can change the ratio.
            // For example, 400x100 at density 2 becomes 400x150, and CENTER_CROP fills the view
            // without stretching.
            float minSize = density * 75F;
            if (width3 < minSize) {
                width3 = (int) minSize;
            }
            if (height3 < minSize) {
                height3 = (int) minSize;
            }
            layoutParams.height = height3;
            layoutParams.width = width3;
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // Halve very large bitmaps before display
        if (bitmap1.getAllocationByteCount() >= 50 * 1024 * 1024) {
            bitmap1 = BitmapSaver.resize(bitmap1.getWidth() / 2, bitmap1.getHeight() / 2, bitmap1);
        }

        imageView.setImageBitmap(bitmap1);
    }
}

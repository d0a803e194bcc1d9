/*
 * Pager adapter for an image preview screen that shows each Image in a PhotoView taken from a pool
 * and returned to it when the page is destroyed. GIFs are loaded directly from their path or
 * alternate path. Other images are decoded from a file into a Bitmap, limited to 8192 px per side,
 * and shown through showBitmap, which aligns tall images to their top. Tapping any page toggles
 * the preview activity's top and bottom bars through the holder's owner.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yuntongxun.plugin.common.view.photoview.PhotoAttacher;
import com.yuntongxun.plugin.common.view.photoview.PhotoView;
import cn.selrovel.imageselector.PreviewActivity;
import cn.selrovel.imageselector.entry.Image;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PreviewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Context used to look up the image request manager for every page load.
     */
    public PreviewActivity activity;

    // Page views that were removed and can be reused
    public ArrayList recycledViews;

    /**
     * A null list is treated as empty by getCount.
     */
    public List<Image> images;

    // Gifs are loaded from the image's alternate path instead of its path
    public boolean useAlternatePath;

    /**
     * When null, taps on pages are ignored; its owner is cast to PreviewActivity.
     */
    public ActivityHolder holder;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object page) {
        // Only PhotoView pages are pooled; the drawable is cleared first so the pooled view no
        // longer holds the old image.
        if (page instanceof PhotoView) {
            PhotoView photoView = (PhotoView) page;
            photoView.setImageDrawable(null);
            this.recycledViews.add(photoView);
            container.removeView(photoView);
        }
    }

    @Override
    public final int getCount() {
        List<Image> list = this.images;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PreviewActivity previewActivity = this.activity;
        // Each new page takes the first pooled view, and destroyItem appends views at the end, so
        // views are reused in rotation.
        final PhotoView photoView = (PhotoView) this.recycledViews.remove(0);
        Image image = this.images.get(position);
        container.addView(photoView);
        // Only the exact mime type image/gif takes the direct-load path; everything else is
        // decoded as a bitmap.
        boolean isGif = "image/gif".equals(image.mimeType);
        String path = image.path;
        Object model = path;
        if (isGif) {
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (this.useAlternatePath) {
                model = image.uri;
            }
            com.bumptech.glide.Glide.with(previewActivity).load(model).into(photoView);
        } else {
            File file = new File(path);
            // The path is wrapped in a File model, and the bitmap request uses
            // DiskCacheStrategy.NONE, so decoded results are not written to the disk cache.
            com.bumptech.glide.Glide.with(previewActivity).asBitmap().load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                }

                @Override
                public final void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> animation) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    PreviewPagerAdapter previewPagerAdapter = PreviewPagerAdapter.this;
                    // Bitmaps larger than 8192 px on a side are scaled down before display
                    if (width > 8192 || height > 8192) {
                        int width2 = bitmap.getWidth();
                        int height2 = bitmap.getHeight();
                        // The smaller factor keeps both sides within the limit and the aspect
                        // ratio unchanged: a 16384 x 4096 bitmap gives min(0.5, 2.0) = 0.5 and
                        // becomes 8192 x 2048.
                        float min = Math.min(8192.0f / width2, 8192.0f / height2);
                        Matrix matrix = new Matrix();
                        matrix.postScale(min, min);
                        PreviewPagerAdapter.showBitmap(previewPagerAdapter, photoView, Bitmap.createBitmap(bitmap, 0, 0, width2, height2, matrix, true));
                        return;
                    }
                    PreviewPagerAdapter.showBitmap(previewPagerAdapter, photoView, bitmap);
                }
            });
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHolder activityHolder = PreviewPagerAdapter.this.holder;
                if (activityHolder == null) {
                    return;
                }
                PreviewActivity previewActivity2 = (PreviewActivity) activityHolder.activity;
                // Visible bars slide out over 300 ms: the top bar up by its own height and the
                // bottom bar down by its own height, with HideBarsListener attached to the top
                // bar's animation.
                if (previewActivity2.barsShown) {
                    previewActivity2.barsShown = false;
                    View view2 = previewActivity2.topBar;
                    ObjectAnimator duration = ObjectAnimator.ofFloat(view2, "translationY", new float[]{0.0f, -view2.getHeight()}).setDuration(300L);
                    duration.addListener(new HideBarsListener(previewActivity2));
                    duration.start();
                    View view3 = previewActivity2.bottomBar;
                    ObjectAnimator.ofFloat(view3, "translationY", new float[]{0.0f, view3.getHeight()}).setDuration(300L).start();
                    return;
                }
                // The flag is set at once and the system UI is made visible before
                // ShowBarsRunnable is posted on the top bar 100 ms later.
                previewActivity2.barsShown = true;
                previewActivity2.setSystemUiVisible(true);
                previewActivity2.topBar.postDelayed(new ShowBarsRunnable(previewActivity2), 100L);
            }
        });
        return photoView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Pages are the PhotoViews themselves, so identity comparison matches a view to its page
        // object.
        return view == obj;
    }

    // Shows the bitmap; images taller than the view are center-cropped and shifted so their top is visible
    public static void showBitmap(PreviewPagerAdapter previewPagerAdapter, PhotoView photoView, Bitmap bitmap) {
        photoView.setImageBitmap(bitmap);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int width2 = photoView.getWidth();
            int height2 = photoView.getHeight();
            // Any zero size, such as a view not yet laid out, skips the scale-type choice and
            // leaves the current one.
            if (width != 0 && height != 0 && width2 != 0 && height2 != 0) {
                // A bitmap counts as tall when its height/width exceeds the view's: a 1000 x 3000
                // bitmap in a 1080 x 1920 view gives 3.0 > 1.78.
                if (((height * 1.0f) / width) > ((height2 * 1.0f) / width2)) {
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Half the overflow after scaling to the view width: 1080 * 3000 / 1000 =
                    // 3240, (3240 - 1920) / 2 = 660, so shifting down by 660 moves the
                    // center-cropped top edge from -660 to 0.
                    float f = ((((width2 * height) * 1.0f) / width) - height2) / 2.0f;
                    PhotoAttacher attacher = photoView.getAttacher();
                    // The attacher's matrix field and apply method are reached by name
                    try {
                        Field declaredField = PhotoAttacher.class.getDeclaredField("q");
                        declaredField.setAccessible(true);
                        ((Matrix) declaredField.get(attacher)).postTranslate(0.0f, f);
                        Method declaredMethod = PhotoAttacher.class.getDeclaredMethod("f", new Class[0]);
                        declaredMethod.setAccessible(true);
                        declaredMethod.invoke(attacher, new Object[0]);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }
}

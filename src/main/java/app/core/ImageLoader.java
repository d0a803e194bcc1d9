/*
 * Loads images into ImageViews with Glide, applying a centre crop, an optional placeholder and an
 * optional blur taken from ItemMetrics. load returns early for a null view, shows the placeholder
 * for a null source and skips finishing or destroyed activities. Otherwise it builds a request on
 * the application context, lets applyOptions add the options and starts it. Blur is split by API
 * level: from API 31 the view gets a RenderEffect, and below that BlurTransformation blurs the
 * bitmap itself with RenderScript.
 */
package app.core;

import android.annotation.SuppressLint;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.Type;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import com.bumptech.glide.load.MultiTransformation;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.internal.FastBlur;

public final class ImageLoader {

    public static void load(Context context, ImageView imageView, Object source, ItemMetrics metrics) {
        if (imageView == null) {
            return;
        }
        // metrics.spanCount carries the placeholder resource; for a null source it is set on the
        // view directly and no request is made.
        if (source == null) {
            int placeholderRes = metrics.spanCount;
            if (placeholderRes == 0) {
                placeholderRes = 0;
            }
            imageView.setImageResource(placeholderRes);
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // A finishing or destroyed activity gets no load, while non-activity contexts always
        // proceed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        Context appCtx = context.getApplicationContext();
        Object model = source;
        com.bumptech.glide.RequestBuilder<?> builder2 = Glide.with(appCtx).as(Drawable.class).load(model);
        ImageLoader.applyOptions(context.getApplicationContext(), builder2, metrics);
        builder2.into(imageView);
        // From API 31 the blur is applied to the view after the request starts, using the weight
        // for both radii. applyOptions adds no bitmap blur on these versions, so the two paths
        // never stack.
        if (metrics.weight > 0.0f && sdkInt >= 31) {
            float blurRadius = metrics.weight;
            Shader.TileMode mirror = Shader.TileMode.MIRROR;
            imageView.setRenderEffect(android.graphics.RenderEffect.createBlurEffect(blurRadius, blurRadius, mirror));
        } else if (sdkInt >= 31) {
            imageView.setRenderEffect(null);
        }
    }

    @SuppressLint("CheckResult")
    public static void applyOptions(Context context, com.bumptech.glide.RequestBuilder<?> builder, ItemMetrics metrics) {
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
        ArrayList transforms = new ArrayList<>();
        transforms.add(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
        // Below API 31 the blur is done as a bitmap transformation instead of a RenderEffect
        if (metrics.weight > 0.0f && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            transforms.add(new BlurTransformation(context, metrics.weight));
        }
        options.transform(new MultiTransformation<>(transforms));
        // A placeholder of 0 leaves none set on the options.
        int placeholder = metrics.spanCount;
        if (placeholder != 0) {
            options.placeholder(placeholder);
        }
        options.diskCacheStrategy(DiskCacheStrategy2.DEFAULT);
        // Memory caching stays on, and the disk cache uses DiskCacheStrategy2.DEFAULT.
        options.skipMemoryCache(false);
        builder.apply(options);
    }

    public static void loadResource(Context context, ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        Glide.with(context.getApplicationContext()).asGif().load(resId).into(imageView);
    }

    /**
     * Wraps the placeholder id in ItemMetrics through its builder, leaving every other metric at
     * its builder default, then follows the normal load path.
     */
    public static void loadWithPlaceholder(Context context, ImageView imageView, Object source, int placeholderId) {
        ItemMetrics.Builder metricsBuilder = new ItemMetrics.Builder();
        metricsBuilder.spanCount = placeholderId;
        ImageLoader.load(context, imageView, source, new ItemMetrics(metricsBuilder));
    }

    /**
     * Blurs by drawing the bitmap at a tenth of its size, blurring that small copy with
     * ScriptIntrinsicBlur and returning it.
     */
    public static final class BlurTransformation extends BitmapTransformation {
        private final float radius;
        private final WeakReference<Context> contextRef;

        public BlurTransformation(Context context, float intensity) {
            // A quarter of the weight becomes the radius, so a weight of 40 gives 10.0.
            this.radius = intensity * 0.25f;
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public final void updateDiskCacheKey(MessageDigest messageDigest) {
            // The radius is part of the cache key, so results blurred with different weights are
            // cached separately.
            String seed = "blur:" + this.radius;
            messageDigest.update(seed.getBytes());
        }

        @Override
        public final Bitmap transform(BitmapPool pool, Bitmap source, int width, int height) {
            // The radius is truncated for setRadius, so 10.75 becomes 10.
            int radiusInt = Math.max(1, (int) this.radius);
            float scale = 0.1f;
            Context context = this.contextRef.get();
            // The target is a tenth of the source in each dimension and comes from the pool, so
            // 1080x720 becomes 108x72.
            int scaledW = (int) (source.getWidth() / 10.0f);
            Bitmap target = pool.get(scaledW, (int) (source.getHeight() / 10.0f), Bitmap.Config.ARGB_8888);
            target.setDensity(source.getDensity());
            Canvas canvas = new Canvas(target);
            // Scaling the canvas by 0.1 draws the whole source into the smaller target. Flag 2 is
            // Paint.FILTER_BITMAP_FLAG, which smooths the downscale.
            canvas.scale(scale, scale);
            Paint paint = new Paint();
            paint.setFlags(2);
            canvas.drawBitmap(source, 0.0f, 0.0f, paint);
            RenderScript rs = null;
            ScriptIntrinsicBlur blurScript = null;
            Allocation input = null;
            Allocation output = null;
            try {
                // If any RenderScript step throws, the catch blurs the target in place with
                // FallbackBlur instead, so a bitmap is always returned.
                rs = RenderScript.create(context);
                rs.setMessageHandler(new RenderScript.RSMessageHandler());
                input = Allocation.createFromBitmap(rs, target, Allocation.MipmapControl.MIPMAP_NONE, 1);
                Type type = input.getType();
                output = Allocation.createTyped(rs, type);
                blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                blurScript.setRadius(radiusInt);
                blurScript.setInput(input);
                blurScript.forEach(output);
                output.copyTo(target);
            } catch (Exception e) {
                e.printStackTrace();
                FastBlur.blur(target, radiusInt, true);
            } finally {
                if (input != null) {
                    input.destroy();
                }
                if (output != null) {
                    output.destroy();
                }
                if (blurScript != null) {
                    blurScript.destroy();
                }
                if (rs != null) {
                    rs.destroy();
                }
            }
            return target;
        }
    }
}

/*
 * An image view that loads pictures and shapes them with a mask resource. The mask id comes from
 * the view's styled attributes or from setMaskResource. loadUrl and loadResource hand it to a new
 * MaskImageTransformation for each request, sized to the layout's width and height. The
 * transformation scales and center-crops the source into a new bitmap, then draws the mask over it
 * with DST_IN, so only the mask's opaque area stays. loadUrl delivers the result through
 * RongXinImageTarget, which also notifies any listener set with setOnImageBitmapReadyListener.
 */
package com.yuntongxun.plugin.im.ui.chatting.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.yuntongxun.plugin.im.R;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;
import app.core.ConfDebugLog;
import app.core.DensityUtils;
import app.core.DiskCacheStrategy2;
import com.bumptech.glide.request.RequestOptions;
import app.core.ExecutorHolder2;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import app.core.ResourceImageTarget;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class RongXinImageView extends AppCompatImageView {
    private static final String TAG = "RongXin.RongXinImageView";
    /**
     * Mask drawable id, 0 when the attribute is absent; it is read when a load starts, so changing
     * it affects only later loads.
     */
    private int mMaskResId;
    /**
     * Read by RongXinImageTarget after a URL load; while this is null, no notification is sent.
     */
    private RongXinImageView.ImageBitmapReadyListener mListener;

    public RongXinImageView(Context context) {
        this(context, (AttributeSet) null);
    }

    public RongXinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RongXinImageView, 0, 0);
        if (typedArray != null) {
            // Reads the first attribute of the RongXinImageView styleable, falling back to 0.
            mMaskResId = typedArray.getResourceId(0, 0);
            // After recycle the TypedArray must not be read again, so the id is copied out first.
            typedArray.recycle();
        }
    }

    /**
     * Static accessor so RongXinImageTarget, in the same package, can reach the private listener.
     */
    public static RongXinImageView.ImageBitmapReadyListener getListener(RongXinImageView view) {
        return view.mListener;
    }

    /**
     * Loads a remote image through a fresh mask transformation, with the default disk cache
     * strategy and the layout size, and delivers it to a RongXinImageTarget on the main-thread
     * executor. Any exception while building the request is printed, and the view keeps its
     * current image.
     */
    public final void loadUrl(Activity activity, String url) {
        RongXinImageView.MaskImageTransformation maskBitmapTransform;

        try {
            new RequestOptions();
            // Building the transformation here captures the mask id current at the time of this
            // call.
            maskBitmapTransform = new RongXinImageView.MaskImageTransformation(activity, this, this.mMaskResId);
            // Each dimension is the layout's pixel size, or Integer.MIN_VALUE when the layout
            // gives none; see getDisplayWidth.
            RequestOptions options = RequestOptions
                    .bitmapTransform(maskBitmapTransform)
                    .diskCacheStrategy(DiskCacheStrategy2.STRATEGY_DEFAULT)
                    .override(getDisplayWidth(), getDisplayHeight());

            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(activity).load(url)
                    .apply(options);

            RongXinImageTarget target = new RongXinImageTarget(this, this);
            requestBuilder.into(target);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same pipeline as loadUrl but for a drawable resource id, and the result goes to a
     * ResourceImageTarget rather than a RongXinImageTarget.
     */
    public final void loadResource(Activity activity, int resId) {
        RongXinImageView.MaskImageTransformation maskBitmapTransform;

        try {
            new RequestOptions();
            maskBitmapTransform = new RongXinImageView.MaskImageTransformation(activity, this, this.mMaskResId);
            RequestOptions options = RequestOptions
                    .bitmapTransform(maskBitmapTransform)
                    .diskCacheStrategy(DiskCacheStrategy2.STRATEGY_DEFAULT)
                    .override(getDisplayWidth(), getDisplayHeight());

            RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(activity).load(resId)
                    .apply(options);

            ResourceImageTarget target = new ResourceImageTarget(this, this);
            requestBuilder.into(target);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Unlike the other loaders, this one applies no mask transformation, uses STRATEGY_RESOURCE
     * for disk caching, and puts the result straight into this view.
     */
    public final void loadUrlWithFallback(Context context, String url, String fallbackUrl) {
        RequestBuilder<GifDrawable> thumbRequestBuilder;
        if (!BackwardSupportUtil.isEmpty(url)) {
            thumbRequestBuilder = com.bumptech.glide.Glide.with(context).asGif().load(url);
            thumbRequestBuilder = com.bumptech.glide.Glide.with(context).asGif().load(fallbackUrl)
                    .thumbnail(thumbRequestBuilder);
        } else {
            thumbRequestBuilder = com.bumptech.glide.Glide.with(context).asGif().load(fallbackUrl);
        }

        RequestOptions requestOptions = new RequestOptions();
        RequestOptions options = requestOptions.diskCacheStrategy(DiskCacheStrategy2.STRATEGY_RESOURCE)
                .override(getDisplayWidth(), getDisplayHeight());

        thumbRequestBuilder.apply(options).into(this);
    }

    /**
     * 显示目标高度。
     */
    public int getDisplayHeight() {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Only a positive pixel height counts; MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 all give
        // Integer.MIN_VALUE. getLayoutParams is null before any params are set, so this must not
        // run earlier.
        return params.height > 0 ? params.height : Integer.MIN_VALUE;
    }

    /**
     * 显示目标宽度。
     */
    public int getDisplayWidth() {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        // Same rule as the height: a width of 300 gives 300, while WRAP_CONTENT gives
        // Integer.MIN_VALUE.
        return params.width > 0 ? params.width : Integer.MIN_VALUE;
    }

    /**
     * 设置默认掩码资源。
     */
    public void setMaskResource(int maskId) {
        // Takes effect at the next load call; transformations already created keep the id they
        // were given.
        this.mMaskResId = maskId;
    }

    /**
     * 设置监听器
     */
    public void setOnImageBitmapReadyListener(RongXinImageView.ImageBitmapReadyListener listener) {
        this.mListener = listener;
    }

    /**
     * 遮罩图片变换。
     */
    public static final class MaskImageTransformation implements Transformation<Bitmap> {
        private static final String ID = "com.bumptech.glide.transformations.RXMaskImageTransformation";
        /**
         * Written into the cache-key digest and mixed into the hash code.
         */
        private static float radius = 0.0F;
        private static final byte[] ID_BYTES = "com.bumptech.glide.transformations.RXMaskImageTransformation"
                .getBytes(Charset.forName("UTF-8"));
        private static Paint sMaskingPaint = new Paint(1);
        private boolean isVideo;
        private Context mContext;
        private int mMaskId;
        private Paint mMaskPaint;
        private Bitmap mMaskBmp;
        private BitmapPool mBitmapPool;
        private Matrix mMatrix;
        private Paint mPaint;
        private NinePatchDrawable mMaskDrawable;
        private ImageView mImageView;

        static {
            Paint maskingPaint = sMaskingPaint;
            PorterDuffXfermode srcIn = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            Xfermode xfermode = srcIn;
            maskingPaint.setXfermode(xfermode);
        }

        /**
         * Decodes the mask resource once for each transformation. If the bitmap carries a valid
         * nine-patch chunk, a NinePatchDrawable with empty padding is built so the mask can
         * stretch to any output size. Otherwise only the raw bitmap is kept.
         */
        public MaskImageTransformation(Context context, RongXinImageView imageView, int tMaskId) {
            BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
            this.isVideo = false;
            this.mBitmapPool = bitmapPool;
            // The application context is kept rather than the given one, so the transformation
            // does not hold on to an activity.
            this.mContext = context.getApplicationContext();
            this.mMaskId = tMaskId;
            this.mMatrix = new Matrix();
            this.mPaint = new Paint(1);
            this.mMaskBmp = BitmapFactory.decodeResource(context.getResources(), tMaskId);
            Bitmap tBitmap = this.mMaskBmp;
            byte[] chunk = tBitmap != null ? tBitmap.getNinePatchChunk() : null;
            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                NinePatchDrawable maskDrawable = new NinePatchDrawable(context.getResources(), this.mMaskBmp, chunk, new Rect(), null);
                this.mMaskDrawable = maskDrawable;
            }

            // This view's laid-out width and height set the output size in transformBitmap.
            this.mImageView = imageView;
            this.isVideo = true;
        }

        @Override
        public final void updateDiskCacheKey(MessageDigest messageDigest) {
            // The key is the constant ID bytes followed by radius and the mask id, 4 bytes each;
            // ByteBuffer writes big-endian by default.
            messageDigest.update(ID_BYTES);
            messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
            messageDigest.update(ByteBuffer.allocate(4).putInt(this.mMaskId).array());
        }

        @Override
        public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int dstW, int dstH) {
            Bitmap src = resource.get();
            int dw = this.mImageView.getWidth();
            int dh = this.mImageView.getHeight();
            if (!this.isVideo || dw <= 0 || dh <= 0) {
                dw = src.getWidth();
                dh = src.getHeight();
                float scale = DensityUtils.getDensity(AppContextHolder.getContext());
                float limit = 150.0F * scale;
                float srcWidthF = dw;
                if (srcWidthF >= limit || (float) dh >= limit) {
                    float scaleChange;
                    if (dh > dw) {
                        scaleChange = limit / (float) dh;
                    } else {
                        scaleChange = limit / srcWidthF;
                    }

                    dw = (int) (srcWidthF * scaleChange);
                    dh = (int) (scaleChange * (float) dh);
                }

                float defLimit = scale * 75.0F;
                if ((float) dw < defLimit) {
                    ConfDebugLog.logSize(dw, "pic to small width is ", "RongXin.RongXinImageView");
                    dw = (int) defLimit;
                }

                if ((float) dh < defLimit) {
                    ConfDebugLog.logSize(dh, "pic to small height is", "RongXin.RongXinImageView");
                    dh = (int) defLimit;
                }
            }

            // A bitmap is taken from the pool first; only when the pool returns null is a new one
            // allocated.
            Bitmap result = this.mBitmapPool.get(dw, dh, Bitmap.Config.ARGB_8888);
            boolean sizeMatches = false;
            if (result == null) {
                result = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
            }

            // The background fill runs only when the bitmap is exactly dw by dh.
            if (result != null && result.getWidth() == dw && result.getHeight() == dh) {
                sizeMatches = true;
            }

            Canvas canvas = new Canvas(result);
            if (sizeMatches) {
                canvas.drawColor(-16777216);
            }

            this.mMatrix.reset();
            int srcWidth = src.getWidth();
            int srcHeight = src.getHeight();
            // Cross-multiplying compares aspect ratios without division: srcW/srcH > dw/dh exactly
            // when srcW*dh > dw*srcH. For a 400x200 source into 100x100, 40000 > 20000, so the
            // source is wider.
            int scaledSrcWidth = srcWidth * dh;
            int scaledDstWidth = dw * srcHeight;
            float dx;
            float translateX;
            float translateY;
            // 按比例缩放并居中裁剪
            if (scaledSrcWidth > scaledDstWidth) {
                // Wider source: scale to fill the height and center horizontally. For 400x200 into
                // 100x100 the scale is 0.5, giving width 200, so translateX = (100 - 200) * 0.5 =
                // -50 and 50 pixels are cut from each side.
                dx = (float) dh / (float) srcHeight;
                translateX = ((float) dw - (float) srcWidth * dx) * (float) 0.5;
                translateY = (float) 0.0;
            } else {
                // Taller or equal source: scale to fill the width and center vertically. For
                // 100x300 into 100x100 the scale is 1 and translateY = (100 - 300) * 0.5 = -100.
                dx = (float) dw / (float) srcWidth;
                translateX = (float) 0.0;
                translateY = ((float) dh - (float) srcHeight * dx) * (float) 0.5;
            }

            this.mMatrix.setScale(dx, dx);
            // Each offset gets 0.5 added and is truncated to a whole pixel, so 12.6 becomes 13.
            this.mMatrix.postTranslate((float) ((int) (translateX + 0.5F)), (float) ((int) (translateY + 0.5F)));
            // save and restore keep the matrix off the mask drawing, so the mask is drawn in
            // output coordinates.
            canvas.save();
            canvas.concat(this.mMatrix);
            canvas.drawBitmap(src, 0.0F, 0.0F, this.mPaint);
            canvas.restore();
            // DST_IN keeps the drawn picture only where the mask is opaque. A nine-patch mask is
            // stretched over the whole output, while a plain bitmap mask is drawn at its own size
            // from the top-left corner.
            if (this.mMaskDrawable != null) {
                this.mMaskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                this.mMaskDrawable.setBounds(0, 0, dw, dh);
                this.mMaskDrawable.draw(canvas);
            } else if (this.mMaskBmp != null) {
                // The mask paint is created on first use and reused by later calls on this
                // instance.
                if (this.mMaskPaint == null) {
                    Paint maskPaint = new Paint(1);
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    this.mMaskPaint = maskPaint;
                }

                canvas.drawBitmap(this.mMaskBmp, 0.0F, 0.0F, this.mMaskPaint);
            }

            // The bitmap is wrapped together with the pool it may have come from.
            return BitmapResource.obtain(result, this.mBitmapPool);
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof RongXinImageView.MaskImageTransformation && radius == radius
                    && ((RongXinImageView.MaskImageTransformation) o).mMaskId == this.mMaskId;
        }

        @Override
        public final int hashCode() {
            int id = Util.hashCode(Float.floatToIntBits(radius), 17);
            return Util.hashCode(-1758748976, Util.hashCode(this.mMaskId, id));
        }
    }

    /**
     * 图片数据就绪。
     */
    public interface ImageBitmapReadyListener {
        void onImageBitmapReady();
    }
}

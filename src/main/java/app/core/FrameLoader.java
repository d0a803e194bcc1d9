/*
 * Plays an animated image frame by frame through Glide. loadNextFrame reads the current frame's
 * delay from the decoder, advances it and loads it into a FrameTarget. Glide delivers the bitmap,
 * and a main-looper Handler passes it back at the scheduled uptime as message 1. onFrameReady then
 * swaps in the new frame, notifies listeners, posts the previous one for clearing as message 2,
 * and starts the next load. The running, paused and loading flags gate that cycle, and
 * pendingFrame holds a frame that arrived while playback was stopped.
 */
package app.core;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.util.Util;
import android.content.ContextWrapper;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;

public final class FrameLoader {
    public final BitmapPool bitmapPool;
    public final GlideRequestManager requestManager;
    public final Handler handler;
    public final ArrayList listeners;
    public final FrameDecoder decoder;
    /**
     * loadNextFrame does nothing unless this is true.
     */
    public boolean running;
    public boolean paused;
    /**
     * Allows only one outstanding load: loadNextFrame sets it and onFrameReady resets it.
     */
    public boolean loading;
    public com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder;
    public FrameTarget currentFrame;
    /**
     * A frame that arrived while neither running nor paused; the next loadNextFrame hands it to
     * onFrameReady instead of decoding.
     */
    public FrameTarget pendingFrame;
    public ResourceTransformation<Bitmap> transformation;
    /**
     * The first-frame bitmap from the constructor; it goes back to the pool when the first decoded
     * frame is shown.
     */
    public Bitmap frameBitmap;
    public int bitmapByteSize;
    public FrameTarget pendingTarget;
    public int frameWidth;
    public int frameHeight;

    public FrameLoader(com.bumptech.glide.Glide glide, FrameDecoder decoder, int width, int height, UnitTransformation transformation, Bitmap bmp) {
        BitmapPool pool = glide.bitmapPool;
        ContextWrapper ctx = glide.glideContext;
        // Frames skip the disk and memory caches and are decoded at the given width and height.
        com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(ctx.getBaseContext()).asBitmap()
                .apply(((com.bumptech.glide.request.RequestOptions) ((com.bumptech.glide.request.RequestOptions)  new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy2.NONE)
                        .useAnimationPool()).skipMemoryCache(true)).override(width, height));
        this.listeners = new ArrayList();
        this.requestManager = com.bumptech.glide.Glide.with(ctx.getBaseContext());
        // Bound to the main looper, so both frame delivery and target clearing run on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper(), (Handler.Callback)(new FrameMessageCallback()));
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = builder;
        this.decoder = decoder;
        // Must come after requestBuilder is assigned, because it applies the transformation onto
        // that builder.
        this.setFrameTransformation(transformation, bmp);
    }


    public final void loadNextFrame() {
        if (running && !loading) {
            if (pendingFrame != null) {
                FrameTarget tmp = pendingFrame;
                pendingFrame = null;
                onFrameReady(tmp);
            } else {
                loading = true;
                FrameDecoder ctx = decoder;

                LayoutLine header = ctx.header;
                int index = header.lastIndex;
                int noDelay = 0;
                int time;
                // Delay choice: with lastIndex 5 and framePointer 2 the delay is item 2's; with
                // framePointer 5 it is -1; with lastIndex 0 or framePointer -1 it is 0.
                if (index > 0 && ctx.framePointer >= 0) {
                    index = ctx.framePointer;
                    if (index >= 0 && index < header.lastIndex) {
                        time = ((FrameInfo) header.items.get(ctx.framePointer)).delay;
                    } else {
                        time = -1;
                    }
                } else {
                    time = noDelay;
                }

                long targetTime = SystemClock.uptimeMillis() + (long) time;
                // Advances after reading the delay, so the wait belongs to the frame being left
                // and the target records the new pointer.
                ctx.advance();
                pendingTarget = new FrameTarget(handler, ctx.framePointer, targetTime);
                com.bumptech.glide.RequestBuilder<Bitmap> builder = requestBuilder;
                // A random signature gives each request a new cache key, so loading the same
                // decoder object decodes again instead of reusing a result.
                com.bumptech.glide.request.RequestOptions options = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().signature(new ObjectKey(Math.random()));
                com.bumptech.glide.RequestBuilder<Bitmap> request = builder.apply(options).load(ctx);
                request.into(pendingTarget, null, request, ExecutorHolder2.MAIN_THREAD_EXECUTOR);
            }
        }
    }

    /**
     * 解码完成的数据处理
     */
    public final void onFrameReady(FrameTarget frame) {
        // If paused, the frame is posted for clearing and never shown. If stopped, it is kept in
        // pendingFrame. A frame with a null resource is skipped, but the next load still starts.
        loading = false;
        if (paused) {
            handler.obtainMessage(2, frame).sendToTarget();
        } else if (running) {
            if (frame.resource != null) {
                if (frameBitmap != null) {
                    bitmapPool.put(frameBitmap);
                    frameBitmap = null;
                }

                FrameTarget previous = currentFrame;
                currentFrame = frame;

                // Listeners are notified from last to first, after currentFrame already points at
                // the new frame.
                for (int index = listeners.size() - 1; index >= 0; --index) {
                    FrameListener frameListener = (FrameListener) listeners.get(index);
                    frameListener.onFrameChanged();
                }

                if (previous != null) {
                    // The previous frame is cleared in a later main-thread message, after the
                    // listeners have switched to the new one.
                    handler.obtainMessage(2, previous).sendToTarget();
                }
            }

            loadNextFrame();
        } else {
            pendingFrame = frame;
        }
    }

    public final class FrameMessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            FrameLoader loader = FrameLoader.this;
            // Message 1 returns true after delivering the frame. Message 2 clears the target
            // through the request manager, and it and any other message return false.
            if (message.what == 1) {
                loader.onFrameReady((FrameTarget) message.obj);
                return true;
            } else {
                if (message.what == 2) {
                    FrameTarget target = (FrameTarget) message.obj;
                    loader.requestManager.clear(target);
                }

                return false;
            }
        }
    }

    public final void setFrameTransformation(ResourceTransformation<Bitmap> transformation, Bitmap bmp) {
        // Both arguments are checked before any field changes. The byte size and dimensions are
        // taken from the supplied bitmap.
        AppUtils.checkNotNullWithMessage(transformation, "Argument must not be null");
        this.transformation = transformation;
        AppUtils.checkNotNullWithMessage(bmp, "Argument must not be null");
        frameBitmap = bmp;
        requestBuilder = requestBuilder.apply(new com.bumptech.glide.request.RequestOptions().transform(transformation));
        bitmapByteSize = Util.getBitmapByteSize(bmp);
        frameWidth = bmp.getWidth();
        frameHeight = bmp.getHeight();
    }

    public static final class FrameTarget extends CustomTarget<Bitmap> {
        /**
         * The decoder's frame pointer after advance, not before it.
         */
        public final int index;
        public final Handler handler;
        public final long targetTime;
        public Bitmap resource;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public final void onLoadCleared(Drawable ploader) {
            // Clearing drops the bitmap, so a later onFrameReady sees null and does not display
            // it.
            resource = null;
        }

        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            this.resource = (Bitmap) resource;
            // targetTime is built from uptimeMillis, matching the clock sendMessageAtTime uses; a
            // resource that arrives late is delivered right away.
            handler.sendMessageAtTime(handler.obtainMessage(1, this), targetTime);
        }
    }

    public interface FrameListener {
        void onFrameChanged();
    }
}

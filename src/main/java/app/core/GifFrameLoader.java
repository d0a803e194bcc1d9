/*
 * Drives GIF animation one frame at a time. loadNextFrame advances the frame buffer and asks the
 * image loader to decode that frame into a bitmap, with caching off. The decoded frame is posted
 * to a main-thread handler at the time the frame's delay specifies. The handler makes it the
 * current frame, redraws the drawable, counts loops and clears the previous frame's request, then
 * starts the next load. started gates loading, loadPending allows one request in flight at a time,
 * and paused makes arriving frames be released at once.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.resource.gif.GifDrawableResource;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.MessageDigest;
import java.util.UUID;

public final class GifFrameLoader {
    public final GifDrawableResource drawable;
    public final GifFrameBuffer frameSource;
    public final Handler handler;
    public boolean loadPending;
    public GenericRequestBuilder<GifFrameBuffer, GifFrameBuffer, Bitmap, Bitmap> requestBuilder;
    public boolean started;
    public boolean paused;
    public FrameTarget currentFrame;

    public GifFrameLoader(Context context, GifDrawableResource drawable, GifFrameBuffer frameSource, int i, int i2) {
        BitmapPool bitmapPool = Glide.get(context).bitmapPool;
        // This object becomes the source decoder of the load provider below, and it decodes frames
        // using the shared bitmap pool.
        DatabaseHolder frameDecoder = new DatabaseHolder(bitmapPool, 4);
        ImageModelFactory2 modelLoader = new ImageModelFactory2();
        EmptyEncoder sourceEncoder = EmptyEncoder.INSTANCE;
        RequestManager requestManager = RequestManagerRetriever.INSTANCE.get(context);
        Context appContext = requestManager.context;
        Class modelClass = GifFrameBuffer.class;
        Glide glide = requestManager.glide;
        RequestTracker requestTracker = requestManager.requestTracker;
        RequestLifecycle lifecycle = requestManager.lifecycle;
        DataLoadProvider dataLoadProvider = glide.buildDataProvider(GifFrameBuffer.class, Bitmap.class);
        UnitTranscoder transcoder = UnitTranscoder.INSTANCE;
        // The model loader, the unit transcoder and the GifFrameBuffer-to-Bitmap data provider are
        // combined, so each request turns the frame buffer straight into a bitmap.
        FixedLoadProvider loadProvider = new FixedLoadProvider<>(modelLoader, transcoder, dataLoadProvider);
        GenericRequestBuilder builder = new GenericTranscodeRequest<>(appContext, modelClass, loadProvider, Bitmap.class, glide, requestTracker, lifecycle);
        // The frame buffer itself is the model, so every request decodes whatever frame the buffer
        // currently points at.
        builder.model = frameSource;
        builder.isModelSet = true;
        ChildLoadProvider childLoadProvider = builder.loadProvider;
        if (childLoadProvider != null) {
            childLoadProvider.sourceEncoder = sourceEncoder;
        }
        if (childLoadProvider != null) {
            childLoadProvider.sourceDecoder = frameDecoder;
        }
        // Every request decodes a different frame from the same model, so memory and disk caching
        // are both turned off.
        builder.isCacheable = false;
        builder.diskCacheStrategy = DiskCacheStrategy.NONE;
        // Decoded frames are sized to i by i2.
        builder.override(i, i2);
        // loadNextFrame does nothing while started is false, so the loader stays idle after
        // construction.
        this.started = false;
        this.loadPending = false;
        Looper mainLooper = Looper.getMainLooper();
        FrameCallback frameCallback = new FrameCallback();
        // Frame messages are handled on the main thread, where the drawable is invalidated.
        Handler frameHandler = new Handler(mainLooper, frameCallback);
        this.drawable = drawable;
        this.frameSource = frameSource;
        this.handler = frameHandler;
        this.requestBuilder = builder;
    }

    public final void loadNextFrame() {
        // This check keeps at most one decode outstanding. The flag is cleared only when a frame
        // is shown.
        if (this.started && !this.loadPending) {
            this.loadPending = true;
            GifFrameBuffer frameBuffer = this.frameSource;
            // The buffer advances before the index is read, so the delay and the target both refer
            // to the new frame.
            frameBuffer.advance();
            long uptimeMillis = SystemClock.uptimeMillis();
            GifHeader header = frameBuffer.header;
            int frameCount = header.frameCount;
            // -1 is used when there are no frames or the index is out of range. The target time
            // then lies in the past, and the frame is shown as soon as it is decoded.
            int delay = -1;
            if (frameCount > 0) {
                int index = frameBuffer.currentIndex;
                if (index >= 0 && index < frameCount) {
                    delay = ((GifFrame) header.frames.get(index)).delay;
                }
            }
            // For example, an uptime of 5000 and a delay of 100 give a target of 5100, which is
            // matched against uptimeMillis by sendMessageAtTime.
            long targetTime = uptimeMillis + delay;
            FrameTarget frameTarget = new FrameTarget(this.handler, frameBuffer.currentIndex, targetTime);
            // A fresh signature each time stops a new request from matching an earlier one with
            // the same model.
            requestBuilder.signature(new UniqueSignature()).into(frameTarget);
        }
    }

    public static final class UniqueSignature implements Key {
        /**
         * A random UUID makes equals true only for the same instance's id, so no two signatures
         * collide.
         */
        public final UUID id;

        public UniqueSignature() {
            this.id = UUID.randomUUID();
        }

        @Override
        public final void updateDiskCacheKey(MessageDigest messageDigest) {
            throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof UniqueSignature) {
                return ((UniqueSignature) obj).id.equals(this.id);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.id.hashCode();
        }
    }

    public static final class FrameTarget extends SimpleTarget<Bitmap> {
        public Bitmap resource;
        public final Handler handler;
        public final int index;
        public final long targetTime;

        public FrameTarget(Handler handler, int i, long j) {
            this.handler = handler;
            this.index = i;
            this.targetTime = j;
        }

        @Override
        public final void onResourceReady(Bitmap bitmap, Transition transition) {
            // The bitmap is kept on the target for drawing. Message 1 is delivered on the
            // handler's thread at the frame's target time, not when decoding ends.
            this.resource = bitmap;
            Handler handler2 = this.handler;
            handler2.sendMessageAtTime(handler2.obtainMessage(1, this), this.targetTime);
        }
    }

    public final class FrameCallback implements Handler.Callback {
        FrameCallback() {
        }

        @Override
        public final boolean handleMessage(Message message) {
            if (message.what == 1) {
                FrameTarget frameTarget = (FrameTarget) message.obj;
                Handler handler = GifFrameLoader.this.handler;
                // While paused, the new frame is released straight away. loadPending stays true,
                // so no further frame is requested.
                if (GifFrameLoader.this.paused) {
                    handler.obtainMessage(2, frameTarget).sendToTarget();
                    return true;
                }
                FrameTarget frameTarget2 = GifFrameLoader.this.currentFrame;
                GifFrameLoader.this.currentFrame = frameTarget;
                GifDrawableResource gifDrawableResource = GifFrameLoader.this.drawable;
                int i = frameTarget.index;
                // With no drawable callback nothing can draw the frame. The loader is then marked
                // not started, the shown frame's request is cleared, and the loader is paused.
                if (gifDrawableResource.getCallback() == null) {
                    gifDrawableResource.stop();
                    GifFrameLoader frameLoader = gifDrawableResource.frameLoader;
                    frameLoader.started = false;
                    BaseTarget shownFrame = frameLoader.currentFrame;
                    if (shownFrame != null) {
                        CollectionUtils.assertMainThread();
                        Request2 request = shownFrame.getRequest();
                        if (request != null) {
                            request.clear();
                            shownFrame.setRequest(null);
                        }
                        frameLoader.currentFrame = null;
                    }
                    frameLoader.paused = true;
                    gifDrawableResource.invalidateSelf();
                } else {
                    gifDrawableResource.invalidateSelf();
                    // One loop is counted each time the last frame is shown. For example, with 5
                    // frames and maxLoops 2, loopCount reaches 2 when index 4 is shown the second
                    // time, and the drawable stops.
                    if (i == gifDrawableResource.frameBuffer.header.frameCount - 1) {
                        gifDrawableResource.loopCount++;
                    }
                    int i2 = gifDrawableResource.maxLoops;
                    if (i2 != -1 && gifDrawableResource.loopCount >= i2) {
                        gifDrawableResource.stop();
                    }
                }
                // The previous frame is released only after the new one is current and
                // invalidated, so the bitmap being drawn is never cleared first.
                if (frameTarget2 != null) {
                    handler.obtainMessage(2, frameTarget2).sendToTarget();
                }
                GifFrameLoader.this.loadPending = false;
                // loadNextFrame re-checks started, so a loader marked not started above requests
                // nothing more.
                GifFrameLoader.this.loadNextFrame();
                return true;
            }
            if (message.what == 2) {
                FrameTarget frameTarget3 = (FrameTarget) message.obj;
                // Request clearing must happen on the main thread, which the handler's looper
                // ensures.
                CollectionUtils.assertMainThread();
                Request2 request2 = frameTarget3.getRequest();
                if (request2 != null) {
                    request2.clear();
                    frameTarget3.setRequest(null);
                }
            }
            return false;
        }
    }
}
